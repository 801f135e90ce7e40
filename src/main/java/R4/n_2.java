package R4;

import P4.B_2;
import P4.e0_2;
import P4.k0_2;
import P4.l0_2;
import P4.t_2;

import java.util.concurrent.CancellationException;

/**
 * Passes sends and iteration straight to g, and reports its own completion and cancellation to g
 * through h.
 */
public final class n_2 extends P4.a_2 implements o_2, g_2 {
    public final c_2 g;

    public n_2(p3.h_2 context, c_2 channel) {
        super(context, true);
        this.g = channel;
    }

    // The cause goes to B_2.l only if the channel did not take it and the caller has not handled it.
    @Override // P4.a_2
    public final void Y(Throwable cause, boolean handled) {
        if (this.g.h(cause, false) || handled) {
            return;
        }
        B_2.l(cause, this.f);
    }

    @Override // P4.a_2
    public final void Z(Object value) {
        // Normal completion calls g.h with a null cause; the completion value is dropped.
        this.g.h(null, false);
    }

    @Override // R4.q_2
    public final Object a(Object element, p3.c_2 frame) {
        return this.g.a(element, frame);
    }

    // Hands the given element to the channel.
    @Override // R4.q_2
    public final Object b(Object element) {
        return this.g.b(element);
    }

    @Override // R4.p_2
    public final void c(CancellationException cause) {
        Object obj = l0_2.d.get(this);
        if ((obj instanceof t_2) || ((obj instanceof k0_2) && ((k0_2) obj).d())) {
            return;
        }
        r(cause == null ? new e0_2(u(), null, this) : cause);
    }

    @Override // R4.p_2
    public final b_2 iterator() {
        return new b_2(this.g);
    }

    @Override // P4.a_2
    public final void r(CancellationException cause) {
        // g receives the cause before q(cause) runs on this object.
        this.g.h(cause, true);
        q(cause);
    }

}
