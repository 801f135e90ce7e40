/*
 * Converts between JSON objects and CategoryDto for Moshi. fromJson reads four keys and rejects a
 * null or absent category_id or category_name. It tracks in a bit mask whether parent_id and
 * is_adult appeared. When both appeared it calls the primary constructor. Otherwise it makes a
 * cached reflective call to the constructor Kotlin generates for default arguments, so absent
 * optional keys take their declared defaults. toJson writes the four keys in a fixed order.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CategoryDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "category_id", "category_name", "parent_id", "is_adult"
    )

    /**
     * Shared by category_id and category_name; fromJson treats a null result from it as an error,
     * because both properties are non-null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "categoryId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "parentId")

    /**
     * Returns whatever Moshi builds for the JSON value, such as a Double, Boolean or String, which
     * isAdultFlag then interprets.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "isAdult")

    @Volatile
    private var constructorRef: Constructor<CategoryDto>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CategoryDto").append(')')
    }

    override fun fromJson(reader: JsonReader): CategoryDto {
        var categoryId: String? = null
        var categoryName: String? = null
        var parentId: Int? = null
        var isAdult: Any? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    categoryId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails here, before the rest of the
                    // object is read.
                    if (categoryId == null) {
                        throw Util.unexpectedNull("categoryId", "category_id", reader)
                    }
                }
                1 -> {
                    categoryName = stringAdapter.fromJson(reader)
                    if (categoryName == null) {
                        throw Util.unexpectedNull("categoryName", "category_name", reader)
                    }
                }
                2 -> {
                    parentId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    isAdult = nullableAnyAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Bits 0 and 1 are never cleared, so this value means bits 2 and 3 were, that is, both
        // parent_id and is_adult appeared. Example: an object with only the two ids leaves mask at
        // -1, so the reflective path runs and parentId falls back to 0 and isAdult to null.
        if (mask == 0xfffffff3.toInt()) {
            if (categoryId == null) {
                throw Util.missingProperty("categoryId", "category_id", reader)
            } else if (categoryName == null) {
                throw Util.missingProperty("categoryName", "category_name", reader)
            } else {
                return CategoryDto(
                    categoryId = categoryId,
                    categoryName = categoryName,
                    parentId = parentId,
                    isAdult = isAdult
                )
            }
        } else {
            // The constructor is looked up and cached before the required checks, so it is stored
            // even when this call then throws.
            val localConstructor = constructorRef
                ?: CategoryDto::class.java.getDeclaredConstructor(
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.Integer::class.javaObjectType,
                    java.lang.Object::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            if (categoryId == null) {
                throw Util.missingProperty("categoryId", "category_id", reader)
            }
            if (categoryName == null) {
                throw Util.missingProperty("categoryName", "category_name", reader)
            }
            return localConstructor.newInstance(
                categoryId,
                categoryName,
                parentId,
                isAdult,
                mask,
                null // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CategoryDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category_id")
        stringAdapter.toJson(writer, value_.categoryId)
        writer.name("category_name")
        stringAdapter.toJson(writer, value_.categoryName)
        writer.name("parent_id")
        nullableIntAdapter.toJson(writer, value_.parentId)
        writer.name("is_adult")
        nullableAnyAdapter.toJson(writer, value_.isAdult)
        writer.endObject()
    }
}
