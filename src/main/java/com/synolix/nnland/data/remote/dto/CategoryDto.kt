/*
 * Holds one category read from JSON, keeping is_adult untyped because it may arrive as a number,
 * boolean or string.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryDto(
    @Json(name = "category_id") val categoryId: String,
    @Json(name = "category_name") val categoryName: String,
    @Json(name = "parent_id") val parentId: Int? = 0,
    @Json(name = "is_adult") val isAdult: Any? = null,
) {
    /** Returns true if is_adult value represents adult content (could be 1, "1", "true", or true). */
    val isAdultFlag: Boolean get() {
        // Numbers are truncated, so 1.0 and 1.9 both give true; strings are trimmed and compared
        // case-sensitively, so " true" gives true but "TRUE" gives false.
        return when (isAdult) {
            is Number -> (isAdult as Number).toInt() == 1
            is Boolean -> (isAdult as Boolean)
            is String -> {
                val s = isAdult as String
                s.trim() == "1" || s.trim().startsWith("true")
            }
            else -> false
        }
    }
}
