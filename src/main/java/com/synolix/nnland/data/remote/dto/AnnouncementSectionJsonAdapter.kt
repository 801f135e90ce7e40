/*
 * Moshi adapter for AnnouncementSection in which both fields are optional strings, read and
 * written through one shared nullable String adapter. fromJson never fails on a missing or null
 * key: it leaves that field null and skips every key other than title and body.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

class AnnouncementSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnnouncementSection>() {
    private val options: Options = Options.of("title", "body")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("AnnouncementSection")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AnnouncementSection {
        var title: String? = null
        var body: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, and a JSON null stores null rather
                // than throwing.
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> body = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AnnouncementSection(
            title = title,
            body = body
        )
    }

    override fun toJson(writer: JsonWriter, value_: AnnouncementSection?) {
        // Only the section itself must be non-null; its title and body go to the nullable adapter
        // even when they are null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.endObject()
    }
}
