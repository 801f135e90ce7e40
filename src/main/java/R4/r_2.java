package R4;

import kotlinx.coroutines.Waiter;

/**
 * Wraps one Waiter; toString prints it as WaiterEB(a).
 */
public final class r_2 {

    public final Waiter a;

    public r_2(Waiter a) {
        this.a = a;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.a + ")";
    }

}
