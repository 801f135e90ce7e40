/*
 * Reads and writes SeriesInfoDto as a JSON object of eleven keys. fromJson walks the object once
 * and passes each known key, by its options index, to a String or List<String> delegate. It skips
 * every other key, and mask0 records which of the last three keys appeared. With all three present
 * it calls the constructor directly; otherwise it calls the default-argument constructor found by
 * reflection and cached in constructorRef.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SeriesInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SeriesInfoDto>() {

  /**
   * Each name's position is the index selectName returns, so this order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "cover", "plot", "cast",
      "director", "genre", "releaseDate", "rating", "backdrop_path", "youtube_trailer", "tmdb_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "backdropPath")

  /**
   * 35 is the built text's length: 21 prefix characters, 13 for the class name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SeriesInfoDto").append(')') }

  public override fun fromJson(reader: JsonReader): SeriesInfoDto {
    var name: String? = null
    var cover: String? = null
    var plot: String? = null
    var cast: String? = null
    var director: String? = null
    var genre: String? = null
    var releaseDate: String? = null
    var rating: String? = null
    var backdropPath: List<String>? = null
    var youtubeTrailer: String? = null
    var tmdbId: String? = null
    // Every bit starts set. Bits 8, 9 and 10 are cleared when backdrop_path, youtube_trailer and
    // tmdb_id are read, and a bit left set tells the default-argument constructor to use that
    // parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> cover = nullableStringAdapter.fromJson(reader)
        2 -> plot = nullableStringAdapter.fromJson(reader)
        3 -> cast = nullableStringAdapter.fromJson(reader)
        4 -> director = nullableStringAdapter.fromJson(reader)
        5 -> genre = nullableStringAdapter.fromJson(reader)
        6 -> releaseDate = nullableStringAdapter.fromJson(reader)
        7 -> rating = nullableStringAdapter.fromJson(reader)
        8 -> {
          backdropPath = nullableListOfStringAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null replaces the
          // default instead of falling back to it.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          youtubeTrailer = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          tmdbId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // selectName gives -1 for keys outside options, so both the name and its whole value are
          // dropped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1793 is -1 with bits 8, 9 and 10 (256 + 512 + 1024 = 1792) cleared, so all three keys were
    // present. Example: if only tmdb_id appears, mask0 is -1025, the else branch runs, and
    // backdropPath and youtubeTrailer take their defaults.
    return if (mask0 == -1793) {
      SeriesInfoDto(
        name = name,
        cover = cover,
        plot = plot,
        cast = cast,
        director = director,
        genre = genre,
        releaseDate = releaseDate,
        rating = rating,
        backdropPath = backdropPath,
        youtubeTrailer = youtubeTrailer,
        tmdbId = tmdbId,
      )
    } else {
      // The constructor is looked up once and stored. Concurrent first calls may each look it up,
      // which only repeats equivalent work; the mask and a null marker are passed last.
      @Suppress("UNCHECKED_CAST") 
      val localConstructor = this.constructorRef ?:
          SeriesInfoDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, List::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance(
          name,
          cover,
          plot,
          cast,
          director,
          genre,
          releaseDate,
          rating,
          backdropPath,
          youtubeTrailer,
          tmdbId,
          mask0,
          null,
      )
    }
  }

  @Volatile
  private var constructorRef: Constructor<SeriesInfoDto>? = null

  /**
   * Whether null fields appear in the output depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: SeriesInfoDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("cover")
    nullableStringAdapter.toJson(writer, value_.cover)
    writer.name("plot")
    nullableStringAdapter.toJson(writer, value_.plot)
    writer.name("cast")
    nullableStringAdapter.toJson(writer, value_.cast)
    writer.name("director")
    nullableStringAdapter.toJson(writer, value_.director)
    writer.name("genre")
    nullableStringAdapter.toJson(writer, value_.genre)
    writer.name("releaseDate")
    nullableStringAdapter.toJson(writer, value_.releaseDate)
    writer.name("rating")
    nullableStringAdapter.toJson(writer, value_.rating)
    writer.name("backdrop_path")
    nullableListOfStringAdapter.toJson(writer, value_.backdropPath)
    writer.name("youtube_trailer")
    nullableStringAdapter.toJson(writer, value_.youtubeTrailer)
    writer.name("tmdb_id")
    nullableStringAdapter.toJson(writer, value_.tmdbId)
    writer.endObject()
  }
}
