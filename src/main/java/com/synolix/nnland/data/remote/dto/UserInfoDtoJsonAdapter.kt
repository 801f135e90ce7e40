/*
 * Converts between JSON and UserInfoDto for Moshi. Keys are matched against a fixed option table.
 * Each value goes to one of two qualified delegate adapters: one for the eight text fields and one
 * for auth. Reading builds the object from whatever keys appear, and writing visits all nine
 * properties in one fixed order.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfoDto>() {
  /**
   * Order matters here. selectName returns a key's position in this table, and the branches in
   * fromJson depend on positions 0 to 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "username",
      "password",
      "message",
      "auth",
      "status",
      "exp_date",
      "is_trial",
      "active_cons",
      "max_connections"
  )

  /**
   * A single delegate serves all eight string fields, resolved by Moshi through the adapter
   * registered for the LenientString qualifier.
   */
  private val nullableStringAtLenientStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java,
      setOf(LenientString()), "username")

  private val nullableIntAtLenientIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType,
      setOf(LenientInt()), "auth")

  /**
   * The capacity 33 matches the label's length exactly: 21 characters of prefix, 11 of type name
   * and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("UserInfoDto").append(')')
  }

  override fun fromJson(reader: JsonReader): UserInfoDto {
    // Each field starts as null, so a key absent from the input leaves its property null.
    var username: String? = null
    var password: String? = null
    var message: String? = null
    var auth: Int? = null
    var status: String? = null
    var expDate: String? = null
    var isTrial: String? = null
    var activeConnections: String? = null
    var maxConnections: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          // A key outside the table is dropped with its value, so extra fields do not stop
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> username = nullableStringAtLenientStringAdapter.fromJson(reader)
        1 -> password = nullableStringAtLenientStringAdapter.fromJson(reader)
        2 -> message = nullableStringAtLenientStringAdapter.fromJson(reader)
        3 -> auth = nullableIntAtLenientIntAdapter.fromJson(reader)
        4 -> status = nullableStringAtLenientStringAdapter.fromJson(reader)
        5 -> expDate = nullableStringAtLenientStringAdapter.fromJson(reader)
        6 -> isTrial = nullableStringAtLenientStringAdapter.fromJson(reader)
        7 -> activeConnections = nullableStringAtLenientStringAdapter.fromJson(reader)
        8 -> maxConnections = nullableStringAtLenientStringAdapter.fromJson(reader)
        else -> Unit
      }
    }
    reader.endObject()
    return UserInfoDto(username, password, message, auth, status, expDate, isTrial, activeConnections,
        maxConnections)
  }

  override fun toJson(writer: JsonWriter, value_: UserInfoDto?) {
    // A null object is rejected here rather than written as JSON null; the nullSafe wrapper
    // handles that case instead.
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("username")
    // Null properties are still passed to the delegate rather than skipped at this level.
    nullableStringAtLenientStringAdapter.toJson(writer, value_.username)
    writer.name("password")
    nullableStringAtLenientStringAdapter.toJson(writer, value_.password)
    writer.name("message")
    nullableStringAtLenientStringAdapter.toJson(writer, value_.message)
    writer.name("auth")
    nullableIntAtLenientIntAdapter.toJson(writer, value_.auth)
    writer.name("status")
    nullableStringAtLenientStringAdapter.toJson(writer, value_.status)
    writer.name("exp_date")
    nullableStringAtLenientStringAdapter.toJson(writer, value_.expDate)
    writer.name("is_trial")
    nullableStringAtLenientStringAdapter.toJson(writer, value_.isTrial)
    writer.name("active_cons")
    nullableStringAtLenientStringAdapter.toJson(writer, value_.activeConnections)
    writer.name("max_connections")
    nullableStringAtLenientStringAdapter.toJson(writer, value_.maxConnections)
    writer.endObject()
  }
}
