// Names a merged androidx runnable (kind 22: the FragmentManager's "back stack changed" notice after a cancelled back).
package B1;

public class d_2 implements Runnable {
    public final int kind;
    public final Object owner;

    public d_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner instanceof j0.K_2) {
            ((j0.K_2) owner).A(true);
        }
    }
}
