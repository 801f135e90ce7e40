/*
 * Toggles the stored favorite state of one item from the search activity, then reloads the
 * favorite IDs of all three result adapters and shows a toast near the top of the screen. The DAO
 * is checked first, and that answer picks both the add-or-remove branch and the message. The
 * adapter reload runs in a separately launched lifecycle coroutine, so the toast can appear before
 * it finishes.
 */
package app.contentlist

import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.browse.FavoriteItem
import com.synolix.nnland.R
import com.synolix.nnland.data.local.db.entities.Favorite
import com.synolix.nnland.ui.search.SearchActivity
import kotlinx.coroutines.launch

class ToggleFavoriteAction(
    private val activity: SearchActivity,
    private val type: String,
    private val item: FavoriteItem,
) {

    suspend operator fun invoke() {
        val dao = activity.favoriteDao
        val isFav = dao.isFavorite(type, item.id)
        // isFav holds the state before the toggle, so true here later selects the "removed"
        // message.
        if (isFav) dao.removeFavorite(type, item.id)
        else dao.addFavorite(Favorite(type, item.id, System.currentTimeMillis()))

        activity.lifecycleScope.launch {
            // Reload favorite IDs for all tabs
            activity.liveAdapter.selectedIds   = activity.favoriteDao.getFavoriteIds("live").map { it.contentId }.toSet()
            activity.vodAdapter.selectedIds    = activity.favoriteDao.getFavoriteIds("vod").map { it.contentId }.toSet()
            activity.seriesAdapter.selectedIds = activity.favoriteDao.getFavoriteIds("series").map { it.contentId }.toSet()
            // All rows are rebound because a changed favorite can sit in any tab's list.
            activity.liveAdapter.notifyDataSetChanged()
            activity.vodAdapter.notifyDataSetChanged()
            activity.seriesAdapter.notifyDataSetChanged()
        }

        val msg = if (isFav) R.string.favorite_removed else R.string.favorite_added
        val toastView = activity.layoutInflater.inflate(R.layout.layout_toast_popup, null)
        toastView.findViewById<TextView>(R.id.toast_text)!!.text = activity.getString(msg)
        Toast(activity).apply {
            duration = Toast.LENGTH_SHORT
            view = toastView
            // The toast is placed 120 pixels below the top edge, centred horizontally.
            setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 120)
        }.show()
    }
}
