/*
 * Converts PhonePairingActivity.PairedCredentials to and from a JSON object with six string
 * members, each of them required and non-null. Reading matches member names against a prebuilt
 * options table by index and fills one local per field. It builds the object only after the
 * closing brace, once all six values are known. Writing emits the fields in the same order as the
 * table, and both directions share the one string adapter taken from the Moshi instance when the
 * adapter is constructed.
 */
package com.synolix.nnland.ui.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhonePairingActivity_PairedCredentialsJsonAdapter(moshi: Moshi) :
    JsonAdapter<PhonePairingActivity.PairedCredentials>() {
    /**
     * Index order matters here: fromJson maps index 0 to server_url through index 5 to
     * account_key. Reordering these names without changing the branches would put values into the
     * wrong fields.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("server_url", "username", "password", "panel_code", "session_id", "account_key")

    /**
     * One non-null String adapter is shared by all six fields; a JSON null read through it comes
     * back as null, which fromJson then rejects.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "server_url")

    override fun fromJson(reader: JsonReader): PhonePairingActivity.PairedCredentials {
        reader.beginObject()
        var serverUrl: String? = null
        var username: String? = null
        var password: String? = null
        var panelCode: String? = null
        var sessionId: String? = null
        var accountKey: String? = null
        while (reader.hasNext()) {
            // selectName returns the index of a known name or -1; an unknown member such as
            // "extra" is skipped together with its value, so extra keys never fail the read.
            val selectName = reader.selectName(this.options)
            if (selectName == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (selectName == 0) {
                // A duplicate name overwrites the earlier value. An explicit null throws at once
                // and names the field, rather than being treated as missing.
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
                panelCode = this.stringAdapter.fromJson(reader)
                if (panelCode == null) {
                    throw Util.unexpectedNull("panel_code", "panel_code", reader)
                }
            } else if (selectName == 4) {
                sessionId = this.stringAdapter.fromJson(reader)
                if (sessionId == null) {
                    throw Util.unexpectedNull("session_id", "session_id", reader)
                }
            } else if (selectName == 5) {
                accountKey = this.stringAdapter.fromJson(reader)
                if (accountKey == null) {
                    throw Util.unexpectedNull("account_key", "account_key", reader)
                }
            }
        }
        reader.endObject()
        // Absent members are reported one at a time in field order: with both username and
        // session_id missing, only username is named.
        if (serverUrl == null) {
            throw Util.missingProperty("server_url", "server_url", reader)
        } else if (username == null) {
            throw Util.missingProperty("username", "username", reader)
        } else if (password == null) {
            throw Util.missingProperty("password", "password", reader)
        } else if (panelCode == null) {
            throw Util.missingProperty("panel_code", "panel_code", reader)
        } else if (sessionId == null) {
            throw Util.missingProperty("session_id", "session_id", reader)
        } else if (accountKey != null) {
            return PhonePairingActivity.PairedCredentials(serverUrl, username, password, panelCode, sessionId, accountKey)
        } else {
            throw Util.missingProperty("account_key", "account_key", reader)
        }
    }

    /**
     * All six names are written even when a value is an empty string; no member is dropped.
     */
    override fun toJson(writer: JsonWriter, value: PhonePairingActivity.PairedCredentials?) {
        if (value != null) {
            writer.beginObject()
            writer.name("server_url")
            this.stringAdapter.toJson(writer, value.server_url)
            writer.name("username")
            this.stringAdapter.toJson(writer, value.username)
            writer.name("password")
            this.stringAdapter.toJson(writer, value.password)
            writer.name("panel_code")
            this.stringAdapter.toJson(writer, value.panel_code)
            writer.name("session_id")
            this.stringAdapter.toJson(writer, value.session_id)
            writer.name("account_key")
            this.stringAdapter.toJson(writer, value.account_key)
            writer.endObject()
            return
        }
        // A null credentials object cannot be written by this adapter; callers that need null must
        // wrap the adapter as the message says.
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        // 60 is only the builder's starting capacity; the result is
        // "GeneratedJsonAdapter(PhonePairingActivity.PairedCredentials)".
        val sb = StringBuilder(60)
        sb.append("GeneratedJsonAdapter(")
        sb.append("PhonePairingActivity.PairedCredentials")
        sb.append(')')
        return sb.toString()
    }
}
