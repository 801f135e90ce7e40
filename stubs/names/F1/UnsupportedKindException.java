// Names androidx.startup.StartupException (final in the library; this is a RuntimeException like it).
package F1;

public class UnsupportedKindException extends RuntimeException {
    public UnsupportedKindException(Throwable cause) {
        super(cause);
    }

    public UnsupportedKindException(String message) {
        super(message);
    }
}
