// Names Play Core's service-call runnables (app-update internals): kind 1 = completeUpdate(packageName) on the service client, kind 2 = run the inner task on the service connection.
package app.update;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ServiceTask implements Runnable {
    public final Object owner;
    public final TaskCompletionSource<Void> source;
    public final TaskCompletionSource<Void> resultSource;
    public final Object argument;
    public final int kind;

    public ServiceTask(Object owner, TaskCompletionSource<Void> source, TaskCompletionSource<Void> resultSource, Object argument, int kind) {
        this.owner = owner;
        this.source = source;
        this.resultSource = resultSource;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((ShareOptions) owner).completeUpdate((String) argument, resultSource);
        } else {
            try {
                ((Runnable) argument).run();
            } catch (RuntimeException e) {
                source.trySetException(e);
            }
        }
    }
}
