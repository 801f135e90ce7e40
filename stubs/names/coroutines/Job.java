// Names kotlinx.coroutines.Job.
package coroutines;

public interface Job extends kotlinx.coroutines.Job, coroutinecontext.ContextElement {
}
