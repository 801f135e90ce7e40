/*
 * Reads and writes TmdbCreditsResponse JSON objects, parsing id with the primitive int adapter and
 * cast with a list adapter from the Moshi instance. fromJson tracks the keys it finds in a bit
 * mask. It uses the primary constructor only when both keys arrived; otherwise it uses a cached
 * reflective constructor that fills in defaults. toJson always writes both keys.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TmdbCreditsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TmdbCreditsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "cast")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val listOfTmdbCastMemberAdapter: JsonAdapter<List<TmdbCastMember>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        TmdbCastMember::class.java), emptySet(), "cast")

    override fun toString(): String = "GeneratedJsonAdapter(TmdbCreditsResponse)"

    @Volatile
    private var constructorRef: Constructor<TmdbCreditsResponse>? = null

    override fun fromJson(reader: JsonReader): TmdbCreditsResponse {
        reader.beginObject()
        // This starts at 0 instead of null so there is a value to pass when id is absent; the mask
        // then makes the constructor use its own default.
        var id: Int? = 0
        var cast: List<TmdbCastMember>? = null
        // Bits still set mark properties absent from the JSON; those take the constructor defaults.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for id is rejected, not turned into the default.
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    cast = listOfTmdbCastMemberAdapter.fromJson(reader)
                    if (cast == null) {
                        throw Util.unexpectedNull("cast", "cast", reader)
                    }
                    mask = mask and 2.inv()
                }
                else -> {}
            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 from -1 gives -4, which means both id and cast arrived.
        if (mask == -4) {
            return TmdbCreditsResponse(
                id = id!!,
                cast = cast!!
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            // The constructor takes the two fields, then the mask, then a marker argument that is
            // passed as null.
            if (localConstructor == null) {
                localConstructor =
                    TmdbCreditsResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // For example, a body with only id gives mask -2, which leaves bit 1 set, so cast
            // becomes an empty list.
            return localConstructor.newInstance(id, cast, mask, null)
        }
    }

    /**
     * A null value is refused; callers that need nullable output must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: TmdbCreditsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            intAdapter.toJson(writer, value.id)
            writer.name("cast")
            listOfTmdbCastMemberAdapter.toJson(writer, value.cast)
            writer.endObject()
        }
    }
}
