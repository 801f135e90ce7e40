// Names kotlin.NoWhenBranchMatchedException (thrown when a sealed state matches no branch; the int is the shrinker's unused marker).
package app.util;

public class UnsupportedKindException extends kotlin.NoWhenBranchMatchedException {
    public UnsupportedKindException(int marker) {
        super();
    }
}
