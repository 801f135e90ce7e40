// Names com.google.android.gms.tasks.OnFailureListener.
package tasks;

public interface FailureListener extends com.google.android.gms.tasks.OnFailureListener {
}
