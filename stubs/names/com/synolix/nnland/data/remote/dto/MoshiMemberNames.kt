// Names com.squareup.moshi.JsonReader's and JsonWriter's members under the shrinker's short names,
// as the generated adapters of this package call them: JsonReader d = beginObject, m = hasNext,
// N = selectName, P = skipName, Q = skipValue, j = endObject; JsonWriter d = beginObject,
// n = name, k = endObject.
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal fun JsonReader.d() = beginObject()
internal fun JsonReader.m(): Boolean = hasNext()
internal fun JsonReader.N(options: JsonReader.Options): Int = selectName(options)
internal fun JsonReader.P() = skipName()
internal fun JsonReader.Q() = skipValue()
internal fun JsonReader.j() = endObject()

internal fun JsonWriter.d(): JsonWriter = beginObject()
internal fun JsonWriter.n(name: String): JsonWriter = name(name)
internal fun JsonWriter.k(): JsonWriter = endObject()
