// Names retrofit2.converter.moshi.MoshiConverterFactory (MoshiConverterFactory.create(moshi)).
package json;

import com.squareup.moshi.Moshi;

import mapper.JsonMapper;

/**
 * Holds the Moshi only and, unlike MoshiConverterFactory, makes no Retrofit converters.
 */
public final class JsonConverterFactory {
    public final Moshi moshi;

    public JsonConverterFactory(JsonMapper mapper) {
        this.moshi = mapper.moshi;
    }
}
