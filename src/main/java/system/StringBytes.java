package system;

import java.security.AccessController;

/**
 * Converts strings to byte arrays by keeping the low byte of each char.
 */
public abstract class StringBytes {

    // looks up the line separator, falling back to String.format when access is denied
    static {
        final String newline;
        try {
            newline = (String)AccessController.doPrivileged(
                    new LineSeparatorReader());
        } catch (Exception x) {
            try {
                String.format("%n", new Object[0]);
            } catch (Exception xx) {
            }
        }

    }

    public static byte[] toBytes(String s) {
        int len = s.length();
        byte[] bytes = new byte[len];
        for (int i = 0; i != len; i++) {
            bytes[i] = (byte) s.charAt(i);
        }
        return bytes;
    }
}
