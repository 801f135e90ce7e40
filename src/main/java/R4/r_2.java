package R4;

import P4.B0_2;

/**
 * Wraps one B0_2; toString prints it as WaiterEB(a).
 */
public final class r_2 {

    public final B0_2 a;

    public r_2(B0_2 a) {
        this.a = a;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.a + ")";
    }

}
