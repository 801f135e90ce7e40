// Names kotlinx.coroutines.JobSupport (PARENT_HANDLE: its private _parentHandle field, read here through the stand-in ScopeCoroutine).
package coroutines;

public final class JobSupport {
    public static final ParentHandleField PARENT_HANDLE = new ParentHandleField();

    private JobSupport() {
    }

    /** Reads a job's parent handle (null when the job has none). */
    public static final class ParentHandleField {
        public Object get(Object job) {
            return job instanceof coroutinesinternal.ScopeCoroutine ? ((coroutinesinternal.ScopeCoroutine) job).parentHandle() : null;
        }
    }
}
