/*
 * PrivilegedAction whose run returns the line.separator system property, for use with
 * AccessController.doPrivileged.
 */
package system;

import java.security.PrivilegedAction;

public final class LineSeparatorReader implements PrivilegedAction {
    public LineSeparatorReader() {
    }

    @Override
    public final Object run() {
        return System.getProperty("line.separator");
    }
}
