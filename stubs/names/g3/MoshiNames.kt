// Names com.squareup.moshi's annotations and classes under the shrinker's package g3 (g3.Json = Json,
// g3.JsonClass = JsonClass, g3.JsonQualifier = JsonQualifier, g3.JsonAdapter = JsonAdapter,
// g3.JsonReader = JsonReader, g3.JsonWriter = JsonWriter, g3.Moshi = Moshi, g3.Types = Types,
// g3.Options = JsonReader.Options). A typealias can't qualify a nested class: files that name
// JsonReader.Options import com.squareup.moshi.JsonReader itself.
package g3

typealias Json = com.squareup.moshi.Json
typealias JsonClass = com.squareup.moshi.JsonClass
typealias JsonQualifier = com.squareup.moshi.JsonQualifier
typealias JsonAdapter<T> = com.squareup.moshi.JsonAdapter<T>
typealias JsonReader = com.squareup.moshi.JsonReader
typealias JsonWriter = com.squareup.moshi.JsonWriter
typealias Moshi = com.squareup.moshi.Moshi
typealias Types = com.squareup.moshi.Types
typealias Options = com.squareup.moshi.JsonReader.Options
