// Names androidx.activity.ComponentActivity's ReportFullyDrawnExecutor (pending = the runnable waiting for the next frame; internal to androidx.activity).
package app.activity;

public class PendingRunner {
    public Runnable pending;
}
