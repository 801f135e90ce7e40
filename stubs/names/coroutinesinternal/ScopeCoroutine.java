// Names kotlinx.coroutines.internal.ScopeCoroutine (internal to kotlinx: the job of coroutineScope/withContext blocks).
package coroutinesinternal;

public interface ScopeCoroutine extends kotlinx.coroutines.Job {
    coroutines.ChildHandle parentHandle();
}
