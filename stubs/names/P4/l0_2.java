// Names kotlinx.coroutines.Job (c = cancel); a handle on the job it names.
package P4;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class l0_2 {
    public final Job job;

    private l0_2(Job job) {
        this.job = job;
    }

    /** The handle of [job], or null for no job. */
    public static l0_2 of(Job job) {
        return job == null ? null : new l0_2(job);
    }

    public void c(CancellationException cause) {
        job.cancel(cause);
    }
}
