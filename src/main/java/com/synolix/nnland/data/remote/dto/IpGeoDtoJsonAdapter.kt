/*
 * Converts IpGeoDto to and from JSON for Moshi, using nullable Boolean, String and Double adapters
 * taken from the given Moshi instance. Reading skips unknown keys and clears one mask bit for each
 * known key it sees. If all four keys appeared, it calls the normal constructor. Otherwise it
 * calls Kotlin's synthetic defaults constructor, which it finds by reflection once and then
 * caches.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import h3.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class IpGeoDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IpGeoDto>() {
  /**
   * A name's position in this list is the index selectName returns and the mask bit its key
   * clears, so the list must stay aligned with the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "city", "latitude",
      "longitude")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "city")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

  @Volatile
  private var constructorRef: Constructor<IpGeoDto>? = null

  override fun toJson(writer: JsonWriter, value_: IpGeoDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are written as JSON null, which the writer drops unless serializeNulls is
    // enabled.
    writer.beginObject()
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, value_.success)

    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)

    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)

    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)

    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): IpGeoDto {
    var success: Boolean? = null
    var city: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    // Starts with every bit set, so any bit among 0 to 3 that is still set marks a parameter that
    // should take its default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          success = nullableBooleanAdapter.fromJson(reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          city = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          latitude = nullableDoubleAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          longitude = nullableDoubleAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if only city and latitude are present, bits 1 and 2 are cleared, giving 0xFFFFFFF9,
    // so the else branch runs and success and longitude take their null defaults.
    if (mask == 0xFFFFFFF0.toInt()) {
      // All parameters present, invoke arguments-based constructor.
      return IpGeoDto(
        success = success,
        city = city,
        latitude = latitude,
        longitude = longitude
      )
    }
    else {
      // Have defaulted parameters.
      val holder = constructorRef ?: run {
        val constructor = IpGeoDto::class.java.getDeclaredConstructor(
          Boolean::class.javaObjectType,
          String::class.java,
          Double::class.javaObjectType,
          Double::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        this.constructorRef = constructor
        constructor
      }
      return holder.newInstance(
        success,
        city,
        latitude,
        longitude,
        mask,
        null
      )
    }
  }

  override fun toString(): String {
    return buildString(30) {
      append("GeneratedJsonAdapter(").append("IpGeoDto").append(')')
    }
  }
}
