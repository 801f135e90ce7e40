/*
 * Reads and writes PushNotification JSON with Moshi. fromJson loops over the object's keys and
 * rejects JSON null for id, title and body. It also clears a mask bit for each optional action key
 * it finds. After the object closes, it throws if a required key never appeared, then builds the
 * value directly when both action keys were seen, or through the cached defaults constructor
 * otherwise.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PushNotificationJsonAdapter(moshi: Moshi) : JsonAdapter<PushNotification>() {

    /**
     * Looked up once and then reused; a thread that races the first lookup only stores an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PushNotification>? = null

    /**
     * Positions must match the when branches in fromJson: action_label is 3 and action_url is 4.
     */
    private val options =
        JsonReader.Options.of("id", "title", "body", "action_label", "action_url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "actionLabel")

    override fun fromJson(reader: JsonReader): PushNotification {
        var id: Int? = null
        var title: String? = null
        var body: String? = null
        var actionLabel: String? = null
        var actionUrl: String? = null
        // Only bits 3 and 4 matter here. Each stays set for an action key that is absent, which
        // tells the defaults constructor to use its default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the options index for known keys and -1 for any other key, whose
            // name and value are then skipped so extra fields do not fail parsing.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
                3 -> { actionLabel = nullableStringAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { actionUrl = nullableStringAdapter.fromJson(reader); mask = mask and 0x10.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // For example, JSON with neither action key leaves mask at -1, so the defaults constructor
        // runs and both fields become null.
        return if (mask == 0x18.inv()) {
            PushNotification(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                body = body ?: throw Util.missingProperty("body", "body", reader),
                actionLabel = actionLabel,
                actionUrl = actionUrl,
            )
        } else {
            val constructor: Constructor<PushNotification> = this.constructorRef ?: PushNotification::class.java
                .getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                .also { this.constructorRef = it }
            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
            constructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                body ?: throw Util.missingProperty("body", "body", reader),
                actionLabel,
                actionUrl,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PushNotification?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, value.id)
        writer.name("title"); stringAdapter.toJson(writer, value.title)
        writer.name("body"); stringAdapter.toJson(writer, value.body)
        // Null action values go to the writer, which omits or writes them according to its
        // serializeNulls setting.
        writer.name("action_label"); nullableStringAdapter.toJson(writer, value.actionLabel)
        writer.name("action_url"); nullableStringAdapter.toJson(writer, value.actionUrl)
        writer.endObject()
    }

    /**
     * The capacity of 38 is 21 + 16 + 1, the exact length of the result.
     */
    override fun toString(): String =
        buildString(38) { append("GeneratedJsonAdapter("); append("PushNotification"); append(')') }
}
