// Names kotlinx.coroutines.ChildHandle (getParent: the job this handle attaches a child to).
package coroutines;

public interface ChildHandle extends kotlinx.coroutines.ChildHandle {
    @Override
    kotlinx.coroutines.Job getParent();
}
