/*
 * Reads and writes TmdbCountryProviders JSON objects, handing all three list fields to one shared
 * list adapter taken from the Moshi instance. fromJson walks the object's keys and records in a
 * bit mask which fields arrived. When all three are present it calls the primary constructor;
 * otherwise it calls a cached reflective constructor that fills in defaults. toJson writes all
 * three keys back in a fixed order.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TmdbCountryProvidersJsonAdapter(moshi: Moshi) : JsonAdapter<TmdbCountryProviders>() {
    /**
     * The key order sets the indices selectName returns: 0 is flatrate, 1 is free and 2 is ads,
     * while any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("flatrate", "free", "ads")
    private val listOfTmdbProviderAdapter: JsonAdapter<List<TmdbProvider>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        TmdbProvider::class.java), emptySet(), "flatrate")

    override fun toString(): String = "GeneratedJsonAdapter(TmdbCountryProviders)"

    /**
     * The constructor is looked up the first time the defaults path runs and reused after that;
     * concurrent first calls may each look it up and store an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TmdbCountryProviders>? = null

    override fun fromJson(reader: JsonReader): TmdbCountryProviders {
        reader.beginObject()
        var flatrate: List<TmdbProvider>? = null
        var free: List<TmdbProvider>? = null
        var ads: List<TmdbProvider>? = null
        // Bits still set mark properties absent from the JSON; those take the constructor defaults.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so the reader stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    flatrate = listOfTmdbProviderAdapter.fromJson(reader)
                    // An explicit JSON null for a list is rejected with an exception rather than
                    // replaced by the default.
                    if (flatrate == null) {
                        throw Util.unexpectedNull("flatrate", "flatrate", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    free = listOfTmdbProviderAdapter.fromJson(reader)
                    if (free == null) {
                        throw Util.unexpectedNull("free", "free", reader)
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    ads = listOfTmdbProviderAdapter.fromJson(reader)
                    if (ads == null) {
                        throw Util.unexpectedNull("ads", "ads", reader)
                    }
                    mask = mask and 4.inv()
                }
                else -> {}
            }
        }
        reader.endObject()
        // Clearing bits 0, 1 and 2 from -1 leaves -8, so this branch runs only when every key was
        // present.
        if (mask == -8) {
            return TmdbCountryProviders(
                flatrate = flatrate!!,
                free = free!!,
                ads = ads!!
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor =
                    TmdbCountryProviders::class.java.getDeclaredConstructor(List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The mask tells the constructor which arguments to replace with defaults. For
            // example, if only free is present the mask is -1 and not 2 = -3, so flatrate and ads
            // become empty lists and their null locals are ignored.
            return localConstructor.newInstance(flatrate, free, ads, mask, null)
        }
    }

    /**
     * A null value is refused; callers that need nullable output must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: TmdbCountryProviders?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("flatrate")
            listOfTmdbProviderAdapter.toJson(writer, value.flatrate)
            writer.name("free")
            listOfTmdbProviderAdapter.toJson(writer, value.free)
            writer.name("ads")
            listOfTmdbProviderAdapter.toJson(writer, value.ads)
            writer.endObject()
        }
    }
}
