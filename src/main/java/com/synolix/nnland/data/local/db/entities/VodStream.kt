/*
 * Room row for the vod_stream table, one per streamId, which is the primary key, with every column
 * exposed as a public JVM field. Equality and hashing cover the ten constructor columns and leave
 * out poster, which Room ignores and which always mirrors streamIcon.
 */
package com.synolix.nnland.data.local.db.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Secondary indexes on categoryId and name let queries that filter or sort by those columns avoid
 * a full table scan.
 */
@Entity(tableName = "vod_stream", indices = [Index("categoryId"), Index("name")])
class VodStream(
    @JvmField val num: Int?, @JvmField val name: String, @JvmField val streamType: String?, @PrimaryKey @JvmField val streamId: Int,
    @JvmField val streamIcon: String?, @JvmField val rating: String?, @JvmField val rating5: Double?,
    @JvmField val added: String?, @JvmField val categoryId: String?, @JvmField val containerExtension: String?
) {
    /** The poster (the stream icon) as the browser passes it on. Not a column. */
    @androidx.room.Ignore @JvmField val poster: String? = streamIcon

    override fun toString() = "VodStream(streamId=$streamId, num=$num, name=$name, streamType=$streamType, streamIcon=$streamIcon, rating=$rating, rating5=$rating5, added=$added, categoryId=$categoryId, containerExtension=$containerExtension)"
    /**
     * Starts from streamId and folds each column in declaration order as result = 31 * result +
     * field hash. A null field adds 0, so a null num and a num of 0 hash alike, while equals still
     * tells them apart.
     */
    override fun hashCode(): Int {
        var result = streamId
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
    /**
     * Compares the same ten columns as hashCode and returns false at the first mismatch, checking
     * the key streamId first.
     */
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
