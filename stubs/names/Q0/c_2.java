// Names coil.request.DefaultRequestOptions (wraps the library's instance).
package Q0;

import coil.request.DefaultRequestOptions;

public final class c_2 {
    public final DefaultRequestOptions options;

    public c_2(DefaultRequestOptions options) {
        this.options = options;
    }
}
