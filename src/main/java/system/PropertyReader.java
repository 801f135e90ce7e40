/*
 * PrivilegedAction that reads one named property when run. The key and the mode choosing the
 * source are fixed at construction, so an instance always reads the same source.
 */
package system;

import java.security.PrivilegedAction;
import java.security.Security;

public final class PropertyReader implements PrivilegedAction {
    public final String key;

    public final int mode;

    public PropertyReader(final String key, final int mode) {
        this.mode = mode;
        this.key = key;
    }

    // mode 0 reads a security property, any other mode a system property
    @Override
    public final Object run() {
        switch (mode) {
            case 0:
                return Security.getProperty(key);
            default:
                // Returns null when the key is not defined.
                return System.getProperty(key);
        }
    }
}
