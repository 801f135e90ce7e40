// Names kotlinx.coroutines.Job.Key (KEY: the context key of a coroutine's Job).
package coroutines;

public final class BrowseState {
    public static final kotlin.coroutines.CoroutineContext.Key<?> KEY = kotlinx.coroutines.Job.Key;

    private BrowseState() {
    }
}
