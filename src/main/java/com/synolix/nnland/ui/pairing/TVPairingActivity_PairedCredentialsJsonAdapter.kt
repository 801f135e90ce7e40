/*
 * Converts TVPairingActivity.PairedCredentials to and from JSON, using the same six member names
 * as the phone's version. server_url, username and password must be present and non-null, while
 * panel_code, session_id and account_key accept null and may be left out. fromJson records in a
 * bit mask which of those three optional members appeared. When any of them is absent, it builds
 * the object through Kotlin's default-argument constructor, so that the class's own defaults fill
 * the gaps.
 */
package com.synolix.nnland.ui.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TVPairingActivity_PairedCredentialsJsonAdapter(moshi: Moshi) :
    JsonAdapter<TVPairingActivity.PairedCredentials>() {
    /**
     * The reflective constructor is looked up the first time it is needed and then reused;
     * Volatile makes a value stored by one thread visible to the others.
     */
    @Volatile
    var constructorRef: Constructor<TVPairingActivity.PairedCredentials>? = null

    val options: JsonReader.Options =
        JsonReader.Options.of("server_url", "username", "password", "panel_code", "session_id", "account_key")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "server_url")

    /**
     * Lets a JSON null through as a Kotlin null for the three optional members instead of
     * throwing.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "panel_code")

    override fun fromJson(reader: JsonReader): TVPairingActivity.PairedCredentials {
        reader.beginObject()
        // All bits start set. Bits 3, 4 and 5 stand for panel_code, session_id and account_key,
        // and each is cleared when its member is read.
        var mask = -1
        var serverUrl: String? = null
        var username: String? = null
        var password: String? = null
        var panelCode: String? = null
        var sessionId: String? = null
        var accountKey: String? = null
        while (reader.hasNext()) {
            val selectName = reader.selectName(this.options)
            if (selectName == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (selectName == 0) {
                serverUrl = this.stringAdapter.fromJson(reader)
                if (serverUrl == null) {
                    throw Util.unexpectedNull("server_url", "server_url", reader)
                }
            } else if (selectName == 1) {
                username = this.stringAdapter.fromJson(reader)
                if (username == null) {
                    throw Util.unexpectedNull("username", "username", reader)
                }
            } else if (selectName == 2) {
                password = this.stringAdapter.fromJson(reader)
                if (password == null) {
                    throw Util.unexpectedNull("password", "password", reader)
                }
            } else if (selectName == 3) {
                panelCode = this.nullableStringAdapter.fromJson(reader)
                // -9 clears bit 3 (value 8). The bit is cleared even for an explicit null, so
                // "panel_code": null keeps null rather than taking the default.
                mask = mask and -9
            } else if (selectName == 4) {
                sessionId = this.nullableStringAdapter.fromJson(reader)
                mask = mask and -17
            } else if (selectName == 5) {
                accountKey = this.nullableStringAdapter.fromJson(reader)
                mask = mask and -33
            }
        }
        reader.endObject()
        // -57 is -1 with the bits for 8, 16 and 32 cleared, meaning all three optional members
        // were seen, so the plain constructor can take the values as read.
        if (mask == -57) {
            if (serverUrl == null) {
                throw Util.missingProperty("server_url", "server_url", reader)
            } else if (username == null) {
                throw Util.missingProperty("username", "username", reader)
            } else if (password != null) {
                return TVPairingActivity.PairedCredentials(serverUrl, username, password, panelCode, sessionId, accountKey)
            } else {
                throw Util.missingProperty("password", "password", reader)
            }
        } else {
            // Example: if only panel_code is present, the mask is -9 rather than -57, so this path
            // runs; bits 4 and 5 are still set and ask the constructor for the defaults of
            // session_id and account_key.
            var constructor = this.constructorRef
            if (constructor == null) {
                // The trailing Int receives the mask and the marker parameter is passed null;
                // Kotlin's generated default-argument constructor expects these two extra
                // arguments.
                constructor = TVPairingActivity.PairedCredentials::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }
            // Required fields are checked after the constructor lookup, so a missing one still
            // throws missingProperty naming the first absent field in order.
            if (serverUrl == null) {
                throw Util.missingProperty("server_url", "server_url", reader)
            } else if (username == null) {
                throw Util.missingProperty("username", "username", reader)
            } else if (password != null) {
                return constructor!!.newInstance(serverUrl, username, password, panelCode, sessionId, accountKey, mask, null)
            } else {
                throw Util.missingProperty("password", "password", reader)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: TVPairingActivity.PairedCredentials?) {
        if (value != null) {
            writer.beginObject()
            writer.name("server_url")
            this.stringAdapter.toJson(writer, value.server_url)
            writer.name("username")
            this.stringAdapter.toJson(writer, value.username)
            writer.name("password")
            this.stringAdapter.toJson(writer, value.password)
            writer.name("panel_code")
            // Null optional values go through the nullable adapter. Whether the member then
            // appears as null or is left out follows the writer's serializeNulls setting. If it is
            // left out, reading it back takes the class default rather than null.
            this.nullableStringAdapter.toJson(writer, value.panel_code)
            writer.name("session_id")
            this.nullableStringAdapter.toJson(writer, value.session_id)
            writer.name("account_key")
            this.nullableStringAdapter.toJson(writer, value.account_key)
            writer.endObject()
            return
        }
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        // 57 is only a starting capacity for the builder; the result is
        // "GeneratedJsonAdapter(TVPairingActivity.PairedCredentials)".
        val sb = StringBuilder(57)
        sb.append("GeneratedJsonAdapter(")
        sb.append("TVPairingActivity.PairedCredentials")
        sb.append(')')
        return sb.toString()
    }
}
