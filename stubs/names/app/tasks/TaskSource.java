// Names com.google.android.gms.tasks.TaskCompletionSource (the result of one Play Core update call).
package app.tasks;

public class TaskSource extends com.google.android.gms.tasks.TaskCompletionSource<Void> {
}
