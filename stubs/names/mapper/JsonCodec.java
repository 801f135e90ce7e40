// Names com.squareup.moshi.JsonAdapter.
package mapper;

import com.squareup.moshi.JsonAdapter;

public abstract class JsonCodec<T> extends JsonAdapter<T> {
}
