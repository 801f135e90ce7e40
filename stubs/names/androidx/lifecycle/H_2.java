// Names androidx.lifecycle.ProcessLifecycleOwner (its counters and flags are private in lifecycle-process): e = resumed count, d = started count, f = pause sent, g = stop sent, i_2 = its registry.
package androidx.lifecycle;

public class H_2 implements LifecycleOwner {
    public int d;
    public int e;
    public boolean f = true;
    public boolean g = true;
    public final x_2 i_2 = new x_2(this);

    @Override
    public Lifecycle getLifecycle() {
        return i_2;
    }
}
