package system;

import java.security.AccessControlException;
import java.security.AccessController;
import java.util.Map;

/**
 * Determines if a security property or system-property has the
 * value "true", ignoring case.
 * <p>
 * If the security property is undefined then the thread-local overrides
 * and after them the system property are checked.
 * If none is defined, the result is false.
 *
 */
public abstract class SystemPropertyFlag {

    public static final ThreadLocal overrides = new ThreadLocal();

    /**
     * Returns false when no source has a value or access is denied; only the four letters of
     * "true", in any case, count as true.
     */
    public static boolean isPropertyTrue(String name) {
        try {
            String prop = (String) AccessController.doPrivileged(new PropertyReader(name, 0));
            if (prop == null) {
                // Overrides apply only to the current thread and are consulted only when no
                // security property is set.
                Map threadMap = (Map) overrides.get();
                if (threadMap != null) {
                    prop = (String) threadMap.get(name);
                }
                if (prop == null) {
                    prop = (String) AccessController.doPrivileged(new PropertyReader(name, 1));
                }
            }
            if (prop != null) {
                // Exact length check, so " true" or "true1" give false.
                return prop.length() == 4 &&
                        (prop.charAt(0) == 't' || prop.charAt(0) == 'T') &&
                        (prop.charAt(1) == 'r' || prop.charAt(1) == 'R') &&
                        (prop.charAt(2) == 'u' || prop.charAt(2) == 'U') &&
                        (prop.charAt(3) == 'e' || prop.charAt(3) == 'E');
            } else {
                return false;
            }
        } catch (AccessControlException x) {
            // A denied security lookup also skips the thread override and the system property.
            return false;
        }
    }
}
