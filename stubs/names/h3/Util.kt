// Names com.squareup.moshi.internal.Util (the generated adapters' helpers) under the shrinker's
// package h3, with its shrunk member names: m = unexpectedNull, g = missingProperty,
// c = DEFAULT_CONSTRUCTOR_MARKER.
package h3

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader

object Util {
    /** The marker class of Kotlin's synthetic defaults constructor (kotlin.jvm.internal.DefaultConstructorMarker). */
    @JvmField
    val DEFAULT_CONSTRUCTOR_MARKER: Class<*>? = com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER

    @JvmField
    val c: Class<*>? = DEFAULT_CONSTRUCTOR_MARKER

    @JvmStatic
    fun unexpectedNull(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        com.squareup.moshi.internal.Util.unexpectedNull(propertyName, jsonName, reader)

    @JvmStatic
    fun missingProperty(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        com.squareup.moshi.internal.Util.missingProperty(propertyName, jsonName, reader)

    @JvmStatic
    fun m(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        unexpectedNull(propertyName, jsonName, reader)

    @JvmStatic
    fun g(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        missingProperty(propertyName, jsonName, reader)
}
