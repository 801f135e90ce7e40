/*
 * Converts UrlsSection to and from JSON with one shared nullable String adapter for all seven
 * keys. fromJson gathers each recognized key into a local variable, skips unknown keys together
 * with their values, and calls the constructor directly. toJson writes the seven keys back in a
 * fixed order.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UrlsSectionJsonAdapter(moshi: Moshi) : JsonAdapter<UrlsSection>() {
    private val options: JsonReader.Options =
      JsonReader.Options.of("signup", "support", "telegram", "whatsapp", "website", "privacy",
          "terms")

    private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "signup")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("UrlsSection").append(')') }

    override fun fromJson(reader: JsonReader): UrlsSection {
        // Every local starts as null and no key is required, so a missing key and an explicit JSON
        // null both yield a null property. An empty object gives a UrlsSection with all seven
        // properties null.
        var signup: String? = null
        var support: String? = null
        var telegram: String? = null
        var whatsapp: String? = null
        var website: String? = null
        var privacy: String? = null
        var terms: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the order of options, so 0 is signup and 6 is terms; if a key
            // repeats, the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> signup = nullableStringAdapter.fromJson(reader)
                1 -> support = nullableStringAdapter.fromJson(reader)
                2 -> telegram = nullableStringAdapter.fromJson(reader)
                3 -> whatsapp = nullableStringAdapter.fromJson(reader)
                4 -> website = nullableStringAdapter.fromJson(reader)
                5 -> privacy = nullableStringAdapter.fromJson(reader)
                6 -> terms = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No mask or reflected constructor is needed because the class declares no default values.
        return UrlsSection(
            signup = signup,
            support = support,
            telegram = telegram,
            whatsapp = whatsapp,
            website = website,
            privacy = privacy,
            terms = terms,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UrlsSection?) {
        // A null value is rejected here, so callers that want JSON null must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("signup")
        nullableStringAdapter.toJson(writer, value_.signup)
        writer.name("support")
        nullableStringAdapter.toJson(writer, value_.support)
        writer.name("telegram")
        nullableStringAdapter.toJson(writer, value_.telegram)
        writer.name("whatsapp")
        nullableStringAdapter.toJson(writer, value_.whatsapp)
        writer.name("website")
        nullableStringAdapter.toJson(writer, value_.website)
        writer.name("privacy")
        nullableStringAdapter.toJson(writer, value_.privacy)
        writer.name("terms")
        nullableStringAdapter.toJson(writer, value_.terms)
        writer.endObject()
    }
}
