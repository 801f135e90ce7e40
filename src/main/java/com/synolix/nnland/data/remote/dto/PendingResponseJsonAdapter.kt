/*
 * Decodes and encodes PendingResponse, whose single items array is read through a
 * List<PushNotification> adapter from the Moshi instance. Unlike the weather adapters, this list
 * is non-nullable: an explicit null fails, while a missing key falls back to an empty list.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PendingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PendingResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val listOfPushNotificationAdapter: JsonAdapter<List<PushNotification>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PushNotification::class.java),
            emptySet(), "items")

    override fun toString(): String = "GeneratedJsonAdapter(PendingResponse)"

    override fun fromJson(reader: JsonReader): PendingResponse {
        var items: List<PushNotification>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for items throws a JsonDataException naming the field and the reader
                // path, so null is never stored.
                0 -> items = listOfPushNotificationAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {} and {"other":1} both yield an empty list, because items stays null and
        // the elvis supplies emptyList.
        return PendingResponse(
            items = items ?: emptyList()
        )
    }

    override fun toJson(writer: JsonWriter, value: PendingResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfPushNotificationAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
