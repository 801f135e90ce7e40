// Names com.squareup.moshi's annotations and classes under the package `moshi` (moshi.Json = Json,
// moshi.JsonClass = JsonClass, moshi.JsonAdapter = JsonAdapter, moshi.JsonWriter = JsonWriter,
// moshi.Moshi = Moshi, moshi.Types = Types). moshi.JsonReader is left out: its users name
// JsonReader.Options, which a typealias can't qualify.
package moshi

typealias Json = com.squareup.moshi.Json
typealias JsonClass = com.squareup.moshi.JsonClass
typealias JsonAdapter<T> = com.squareup.moshi.JsonAdapter<T>
typealias JsonWriter = com.squareup.moshi.JsonWriter
typealias Moshi = com.squareup.moshi.Moshi
typealias Types = com.squareup.moshi.Types
