// Names kotlin.Result.Failure (the shrinker's second name for it; see l3.Failure).
package l3;

public final class j_2 implements java.io.Serializable {
    public final Throwable exception;

    public j_2(Throwable exception) {
        this.exception = exception;
    }
}
