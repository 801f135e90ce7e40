// Names a library scheduler whose posted trigger clears pending, then runs execute (internal; not identified further).
package app.refresh;

public abstract class RefreshScheduler {
    public boolean pending;

    public abstract void execute();
}
