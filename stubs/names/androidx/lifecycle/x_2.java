// Names androidx.lifecycle.LifecycleRegistry (Q0 = handleLifecycleEvent).
package androidx.lifecycle;

public class x_2 extends LifecycleRegistry {
    public x_2(LifecycleOwner owner) {
        super(owner);
    }

    public void Q0(Lifecycle.Event event) {
        handleLifecycleEvent(event);
    }
}
