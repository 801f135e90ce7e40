/*
 * Converts an Envelope to and from a JSON object with the keys success, data, error and message.
 * Each value goes through an adapter obtained from Moshi, and the single type argument picks the
 * data adapter. Reading clears one mask bit for each key seen. When all four keys are present it
 * calls the plain constructor; otherwise it calls the defaults constructor, which fills each
 * still-flagged field with its declared default.
 */
package com.synolix.nnland.ui.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

public class EnvelopeJsonAdapter<T>(moshi: Moshi, types: Array<java.lang.reflect.Type>) :
    JsonAdapter<Envelope<T>>() {
  init {
    // Envelope has one type variable, so exactly one type argument must be passed; it becomes the
    // data adapter's type.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("success", "data", "error",
      "message")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "success")

  private val dataAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "data")

  /**
   * One adapter serves both error and message, since both are nullable strings.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "error")

  /**
   * Filled by the first read that lacks a key, then reused; volatile makes the stored value
   * visible to other threads.
   */
  @Volatile
  private var cachedConstructor: Constructor<Envelope<T>>? = null

  public override fun fromJson(reader: JsonReader): Envelope<T> {
    var success: Boolean? = false
    var data: T? = null
    var error: String? = null
    var message: String? = null
    // All bits start set; bits 0 to 3 are cleared as success, data, error and message are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys outside the four options are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for success is rejected rather than stored.
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success",
              reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          data = dataAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          error = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          message = stringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
      }
    }
    reader.endObject()
    // Example: only success and data present leaves -1 with bits 0 and 1 cleared, 0xfffffffc, so
    // the defaults constructor sets error and message to null.
    if (mask0 == 0xfffffff0.toInt()) {
      return Envelope<T>(
        success = success!!,
        data = data,
        error = error,
        message = message
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Envelope<T>> = this.cachedConstructor ?:
          (Envelope::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              Any::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<Envelope<T>>).also { this.cachedConstructor = it }
      return localConstructor.newInstance(
        success,
        data,
        error,
        message,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: Envelope<T>?) {
    if (value == null) {
      // A null value is refused here; wrapping the adapter with nullSafe handles nulls before this
      // point.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.name("error")
    stringAdapter.toJson(writer, value.error)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  public override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Envelope").append(')')
  }
}
