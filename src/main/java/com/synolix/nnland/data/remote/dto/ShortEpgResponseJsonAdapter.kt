/*
 * Reads and writes ShortEpgResponse JSON through Moshi, passing the array to a List<EpgListingDto>
 * adapter taken from the Moshi instance. fromJson keeps only epg_listings and skips every other
 * key. toJson always writes that single key.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ShortEpgResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ShortEpgResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("epg_listings")

  /**
   * Types.newParameterizedType keeps the element type, so each array entry is decoded as an
   * EpgListingDto.
   */
  private val nullableListOfEpgListingDtoAdapter: JsonAdapter<List<EpgListingDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EpgListingDto::class.java),
      emptySet(), "listings")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ShortEpgResponse").append(')') }

  override fun fromJson(reader: JsonReader): ShortEpgResponse {
    var listings: List<EpgListingDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // If the key repeats, the later list replaces the earlier one.
        0 -> listings = this.nullableListOfEpgListingDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // listings has no default, so the plain constructor is used; a missing key leaves it null.
    return ShortEpgResponse(
        listings = listings
    )
  }

  override fun toJson(writer: JsonWriter, value: ShortEpgResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // A null list is written as JSON null, not omitted.
    writer.name("epg_listings")
    this.nullableListOfEpgListingDtoAdapter.toJson(writer, value.listings)

    writer.endObject()
  }
}
