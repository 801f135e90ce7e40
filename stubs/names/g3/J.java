// Names com.squareup.moshi.Moshi (final in the library, so this wraps one; adapter = Moshi.adapter).
package g3;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.lang.reflect.Type;

public final class J {
    public final Moshi moshi;

    public J(Moshi moshi) {
        this.moshi = moshi;
    }

    public <T> JsonAdapter<T> adapter(Class<T> type) {
        return moshi.adapter(type);
    }

    public <T> JsonAdapter<T> adapter(Type type) {
        return moshi.adapter(type);
    }
}
