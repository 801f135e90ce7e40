// Names appcompat's AppLocalesStorageHelper.SerialExecutor (b = scheduleNext): runs its tasks one after another on
// the executor it wraps; each task calls b() when done (the app's merged copy of that wrapper is RunnableTask's default kind).
package h;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class p_2 implements Executor {
    private final Object lock = new Object();
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public p_2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (lock) {
            tasks.add(() -> {
                try {
                    command.run();
                } finally {
                    b();
                }
            });
            if (active == null) {
                b();
            }
        }
    }

    public void b() {
        synchronized (lock) {
            active = tasks.poll();
            if (active != null) {
                executor.execute(active);
            }
        }
    }
}
