package app.data.dao

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.synolix.nnland.data.local.db.entities.Favorite

/**
 * Favorites of media_user.db, one row per (type, contentId); type is "live", "vod" or "series".
 *
 * The shrinker merged two roles into this class, chosen by [kind]: [KIND_DAO] is the Room DAO
 * (its implementation is [FavoriteDao_Impl], which overrides every query), and [KIND_PAIRED_DEVICE]
 * (23) is the view binding of one paired-device row (layout item_paired_device), built by
 * app.multiscreen.StreamAdapter and read by app.pairing.DeviceViewHolder. The DAO members work only
 * on the DAO kind; the view fields are set only on the binding kind.
 */
@Dao
open class FavoriteDao {
    /** Which role this instance plays; set by each constructor. */
    @JvmField val kind: Int

    /** Binding role: the row's root (a LinearLayout). */
    @JvmField val root: LinearLayout?

    /** Binding role: the button that forgets (revokes) the paired device (R.id.forgetButton). */
    @JvmField val revokeButton: Button?

    /** Binding role: the kind / address / last-seen line (R.id.info). */
    @JvmField val detailsView: TextView?

    /** Binding role: the device name (R.id.name). */
    @JvmField val nameView: TextView?

    /** The DAO role ([FavoriteDao_Impl]). */
    protected constructor() {
        kind = KIND_DAO
        root = null
        revokeButton = null
        detailsView = null
        nameView = null
    }

    /** The paired-device row binding: the inflated views of item_paired_device. */
    constructor(root: LinearLayout, revokeButton: Button, detailsView: TextView, nameView: TextView, kind: Int) {
        this.kind = kind
        this.root = root
        this.revokeButton = revokeButton
        this.detailsView = detailsView
        this.nameView = nameView
    }

    private fun notTheDao(): Nothing =
        throw IllegalStateException("FavoriteDao of kind $kind is a view binding, not the favorites DAO")

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    open suspend fun insert(favorite: Favorite): Unit = notTheDao()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    open suspend fun addFavorite(favorite: Favorite): Unit = notTheDao()

    @Query("DELETE FROM favorite WHERE type = ? AND contentId = ?")
    open suspend fun delete(type: String, contentId: Int): Unit = notTheDao()

    @Query("DELETE FROM favorite WHERE type = ? AND contentId = ?")
    open suspend fun removeFavorite(type: String, contentId: Int): Unit = notTheDao()

    @Query("DELETE FROM favorite")
    open suspend fun deleteAll(): Unit = notTheDao()

    @Query("SELECT EXISTS(SELECT 1 FROM favorite WHERE type = ? AND contentId = ?)")
    open suspend fun isFavorite(type: String, contentId: Int): Boolean = notTheDao()

    @Query("SELECT * FROM favorite WHERE type = ? ORDER BY addedAt DESC")
    open suspend fun getFavorites(type: String): List<Favorite> = notTheDao()

    @Query("SELECT * FROM favorite WHERE type = ? ORDER BY addedAt DESC")
    open suspend fun getFavoriteIds(type: String): List<Favorite> = notTheDao()

    @Query("SELECT * FROM favorite WHERE type = ? ORDER BY addedAt DESC")
    open suspend fun getFavoritesByType(type: String): List<Favorite> = notTheDao()

    /** Every favorite, newest first (backup). */
    @Query("SELECT * FROM favorite ORDER BY addedAt DESC")
    open suspend fun getAll(): List<Favorite> = notTheDao()

    /** Adds the item when it is not a favorite, else removes it; true when it is one afterwards. */
    @Transaction
    open suspend fun toggle(type: String, contentId: Int): Boolean {
        if (isFavorite(type, contentId)) {
            delete(type, contentId)
            return false
        }
        insert(Favorite(type, contentId, System.currentTimeMillis()))
        return true
    }

    companion object {
        /** The Room DAO role. */
        const val KIND_DAO = 0

        /** The paired-device row binding (item_paired_device). */
        const val KIND_PAIRED_DEVICE = 23
    }
}
