// Names com.squareup.moshi.Moshi, built from a Moshi.Builder (builder.MapperBuilder). Moshi is final,
// so this holds the real instance in `moshi`.
package mapper;

import builder.MapperBuilder;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public final class JsonMapper {
    public final Moshi moshi;

    public JsonMapper(MapperBuilder builder) {
        Moshi.Builder real = new Moshi.Builder();
        for (Object factory : builder.factories) {
            if (factory instanceof BridgeMethodsFactory) {
                // The adapter methods R8 inlined the lookup of: Moshi.Builder.add(adapter) finds the same ones.
                for (Object adapter : ((BridgeMethodsFactory) factory).adapters()) {
                    real.add(adapter);
                }
            } else {
                real.add((JsonAdapter.Factory) factory);
            }
        }
        this.moshi = real.build();
    }
}
