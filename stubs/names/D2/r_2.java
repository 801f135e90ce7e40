// Names a shrinker-merged Function0 (kind 1: the image loader's default call factory, a new OkHttpClient).
package D2;

import okhttp3.OkHttpClient;

public final class r_2 implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public r_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new OkHttpClient();
    }
}
