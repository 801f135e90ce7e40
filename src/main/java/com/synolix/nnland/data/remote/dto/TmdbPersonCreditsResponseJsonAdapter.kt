/*
 * Converts between JSON objects and TmdbPersonCreditsResponse using Moshi, using one list adapter
 * for both the cast and crew arrays. fromJson records in a three-bit mask which of id, cast and
 * crew appeared. With all three it calls the primary constructor. Otherwise it uses a cached
 * reflected constructor, letting the declared defaults of 0 and empty lists fill the gaps. toJson
 * writes the three keys in order.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Moshi adapter for [TmdbPersonCreditsResponse]. */
class TmdbPersonCreditsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TmdbPersonCreditsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "cast", "crew")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * newParameterizedType builds List<TmdbPersonCredit> so Moshi resolves the element adapter for
     * TmdbPersonCredit.
     */
    private val listOfTmdbPersonCreditAdapter: JsonAdapter<List<TmdbPersonCredit>> = moshi.adapter(
        Types.newParameterizedType(List::class.java,
        TmdbPersonCredit::class.java), emptySet(), "cast")
    @Volatile
    private var constructorRef: Constructor<TmdbPersonCreditsResponse>? = null

    override fun fromJson(reader: JsonReader): TmdbPersonCreditsResponse {
        var intVal: Int? = 0
        reader.beginObject()
        // listVal receives "crew" and listVal2 receives "cast"; both constructor calls pass
        // listVal2 first, in the cast position.
        var listVal: List<TmdbPersonCredit>? = null
        var listVal2: List<TmdbPersonCredit>? = null
        // One bit per property; a bit is cleared once that property has been read.
        var constructorSentinel: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    intVal = this.intAdapter.fromJson(reader)
                    if (intVal == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    constructorSentinel = constructorSentinel and -2
                }
                1 -> {
                    listVal2 = this.listOfTmdbPersonCreditAdapter.fromJson(reader)
                    // An explicit null array throws, while a missing key leaves its bit set so the
                    // empty-list default applies.
                    if (listVal2 == null) {
                        throw Util.unexpectedNull("cast", "cast", reader)
                    }
                    constructorSentinel = constructorSentinel and -3
                }
                2 -> {
                    listVal = this.listOfTmdbPersonCreditAdapter.fromJson(reader)
                    if (listVal == null) {
                        throw Util.unexpectedNull("crew", "crew", reader)
                    }
                    constructorSentinel = constructorSentinel and -5
                }
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 are all cleared. Example: {"id":5,"cast":[]} gives -1 & -2 & -3 =
        // -4, so bit 2 stays set and crew takes its emptyList() default on the path below.
        if (constructorSentinel == -8) {
            return TmdbPersonCreditsResponse(
                intVal as Int, listVal2 as List<TmdbPersonCredit>, listVal as List<TmdbPersonCredit>)
        }
        var constructor: Constructor<TmdbPersonCreditsResponse>? = this.constructorRef
        if (constructor == null) {
            // MutableList::class.java is java.util.List, the erased parameter type of both list
            // properties.
            constructor = TmdbPersonCreditsResponse::class.java.getDeclaredConstructor(Integer.TYPE, MutableList::class.java, MutableList::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        return constructor.newInstance(intVal, listVal2, listVal, Integer.valueOf(constructorSentinel), null)
    }

    override fun toJson(writer: JsonWriter, value: TmdbPersonCreditsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, Integer.valueOf(value.id))
        writer.name("cast")
        this.listOfTmdbPersonCreditAdapter.toJson(writer, value.cast)
        writer.name("crew")
        this.listOfTmdbPersonCreditAdapter.toJson(writer, value.crew)
        writer.endObject()
    }

    /**
     * 47 is 20 for "GeneratedJsonAdapter" plus 27 for "(TmdbPersonCreditsResponse)".
     */
    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter").append("(TmdbPersonCreditsResponse)") }
}
