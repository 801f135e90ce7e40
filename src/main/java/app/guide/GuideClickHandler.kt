package app.guide

import android.content.Intent
import com.synolix.nnland.data.local.db.entities.LiveStream
import com.synolix.nnland.ui.guide.GuideActivity
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity

/**
 * The guide's clicks: kind 0 a category chip (loads that category's rows), kind 1 a programme
 * cell (opens the live TV screen on that row's channel).
 */
class GuideClickHandler(private val activity: GuideActivity, private val kind: Int) : GuideListener, ItemClickListener {
    override fun invoke(category: GuideCategory) {
        activity.viewModel.loadCategory(category.id)
    }

    override fun onItemClick(stream: LiveStream) {
        activity.startActivity(
            Intent(activity, PlayStreamEpgActivity::class.java)
                .putExtra("stream_id", stream.streamId)
                .putExtra("category_id", stream.categoryId)
        )
    }
}
