// Names a com.squareup.moshi JsonAdapter.Factory R8 merged several factories into (kind picks one). Kind 6,
// the one added after the adapter methods, defers every type to Moshi's own factories (which find the
// generated *JsonAdapter classes): it answers null.
package mapper;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public final class BuiltInFactories implements JsonAdapter.Factory {
    public final int kind;

    public BuiltInFactories(int kind) {
        this.kind = kind;
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        return null;
    }
}
