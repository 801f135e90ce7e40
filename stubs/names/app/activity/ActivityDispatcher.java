// Names an androidx.activity dispatcher whose posted runnable calls dispatch (internal; not identified further). Nothing in the app builds one.
package app.activity;

public abstract class ActivityDispatcher {
    protected abstract void dispatch();

    public static void dispatch(ActivityDispatcher dispatcher) {
        dispatcher.dispatch();
    }
}
