/*
 * Lets Moshi read int, long and string fields qualified with LenientInt, LenientLong or
 * LenientString from whatever scalar the server sends, and write them back as plain values. Each
 * FromJson method peeks at the token, consumes JSON null as null and converts booleans, numbers
 * and text. Text that will not parse gives null instead of an error.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Lenient scalar adapters for the [LenientInt], [LenientLong] and [LenientString] qualifiers.
 */
object XtreamLenientAdapters {

    @LenientInt
    @FromJson
    fun intFromJson(reader: JsonReader): Int? {
        // Text is trimmed before parsing, so " 42 " reads as 42, while "3.0" or "abc" read as
        // null.
        return when (reader.peek()) {
            JsonReader.Token.NULL -> {
                reader.nextNull<Any>()
                null
            }
            JsonReader.Token.BOOLEAN ->
                if (reader.nextBoolean()) 1 else 0
            // A number with only zeros after the point, such as 3.0, still reads as 3, because
            // only a nonzero fraction fails the exact conversion.
            JsonReader.Token.NUMBER ->
                // A number that is not a whole int (3.5, or out of range) reads as null.
                reader.nextString().toBigDecimal().let { runCatching { it.intValueExact() }.getOrNull() }
            else ->
                reader.nextString().trim().toIntOrNull()
        }
    }

    @ToJson
    fun intToJson(
        writer: JsonWriter,
        @LenientInt value: Int?,
    ) {
        writer.value(value)
    }

    @LenientLong
    @FromJson
    fun longFromJson(reader: JsonReader): Long? {
        return when (reader.peek()) {
            JsonReader.Token.NULL -> {
                reader.nextNull<Any>()
                null
            }
            JsonReader.Token.BOOLEAN ->
                if (reader.nextBoolean()) 1L else 0L
            JsonReader.Token.NUMBER ->
                // A number that is not a whole long (3.5, or out of range) reads as null.
                reader.nextString().toBigDecimal().let { runCatching { it.longValueExact() }.getOrNull() }
            else ->
                reader.nextString().trim().toLongOrNull()
        }
    }

    @ToJson
    fun longToJson(
        writer: JsonWriter,
        @LenientLong value: Long?,
    ) {
        writer.value(value)
    }

    @LenientString
    @FromJson
    fun stringFromJson(reader: JsonReader): String? {
        // Numbers come back as their JSON text, so 401 reads as "401" and true reads as "true";
        // writing the value later emits a string, not the original type.
        return when (reader.peek()) {
            JsonReader.Token.NULL -> {
                reader.nextNull<Any>()
                null
            }
            JsonReader.Token.BOOLEAN ->
                reader.nextBoolean().toString()
            else ->
                reader.nextString()
        }
    }

    @ToJson
    fun stringToJson(
        writer: JsonWriter,
        @LenientString value: String?,
    ) {
        writer.value(value)
    }
}
