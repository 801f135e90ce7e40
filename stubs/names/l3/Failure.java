// Names kotlin.Result.Failure: the value a runCatching block keeps for a thrown exception
// (D0.ErrorReporter.report makes it).
package l3;

public final class Failure implements java.io.Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
