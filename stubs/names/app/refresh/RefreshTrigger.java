// Names the posted runnable holder of RefreshScheduler (internal; not identified further).
package app.refresh;

public class RefreshTrigger {
    public final RefreshScheduler scheduler;

    public RefreshTrigger(RefreshScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
