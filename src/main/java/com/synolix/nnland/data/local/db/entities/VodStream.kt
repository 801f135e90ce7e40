package com.synolix.nnland.data.local.db.entities

/**
 * Equality and hashing cover the same ten fields, so objects that compare equal hash equally. A
 * field added to one method must be added to the other.
 */
class VodStream(
    val num: Int?, val name: String, val streamType: String?, val streamId: Int,
    val streamIcon: String?, val rating: String?, val rating5: Double?,
    val added: String?, val categoryId: String?, val containerExtension: String?
) {
    override fun toString() = "VodStream(streamId=$streamId, num=$num, name=$name, streamType=$streamType, streamIcon=$streamIcon, rating=$rating, rating5=$rating5, added=$added, categoryId=$categoryId, containerExtension=$containerExtension)"
    override fun hashCode(): Int {
        var result = streamId
        // A null num hashes the same as 0, but equals still tells them apart.
        result = 31 * result + (num ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + (streamType?.hashCode() ?: 0)
        result = 31 * result + (streamIcon?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (rating5?.hashCode() ?: 0)
        result = 31 * result + (added?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + (containerExtension?.hashCode() ?: 0)
        return result
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VodStream) return false
        if (streamId != other.streamId) return false
        if (num != other.num) return false
        if (name != other.name) return false
        if (streamType != other.streamType) return false
        if (streamIcon != other.streamIcon) return false
        if (rating != other.rating) return false
        if (rating5 != other.rating5) return false
        if (added != other.added) return false
        if (categoryId != other.categoryId) return false
        if (containerExtension != other.containerExtension) return false
        return true
    }
}
