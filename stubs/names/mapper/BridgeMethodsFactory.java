// Names com.squareup.moshi.AdapterMethodsFactory: the @ToJson/@FromJson methods of adapter objects. JsonMapper
// hands the adapter objects to Moshi.Builder.add(Object), which makes the real factory from the same methods.
package mapper;

import com.squareup.moshi.Types;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class BridgeMethodsFactory {
    public final List<BridgeMethod> toAdapters;
    public final List<BridgeMethod> fromAdapters;

    @SuppressWarnings("unchecked")
    public BridgeMethodsFactory(List toAdapters, List fromAdapters) {
        this.toAdapters = toAdapters;
        this.fromAdapters = fromAdapters;
    }

    /** The adapter objects the methods belong to, in order, each once. */
    public List<Object> adapters() {
        Set<Object> seen = new LinkedHashSet<>();
        for (BridgeMethod method : toAdapters) seen.add(method.adapter);
        for (BridgeMethod method : fromAdapters) seen.add(method.adapter);
        return new ArrayList<>(seen);
    }

    /** The method in [methods] for [type] with the same qualifier annotations, or null. */
    public static BridgeMethod find(List methods, Type type, Set annotations) {
        for (Object item : methods) {
            BridgeMethod method = (BridgeMethod) item;
            if (Types.equals(method.type, type) && method.annotations.equals(annotations)) {
                return method;
            }
        }
        return null;
    }
}
