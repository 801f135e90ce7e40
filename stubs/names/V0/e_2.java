// Names coil.util.-Requests (a_3 = DEFAULT_REQUEST_OPTIONS).
package V0;

import coil.request.DefaultRequestOptions;

public final class e_2 {
    private e_2() {}

    public static final Q0.c_2 a_3 = new Q0.c_2(new DefaultRequestOptions());
}
