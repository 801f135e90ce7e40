package app.guide

import androidx.recyclerview.widget.RecyclerView
import com.synolix.nnland.ui.guide.GuideActivity

/** Rows that scroll into view vertically take the timeline's shared horizontal position. */
class FilterLambda(private val activity: GuideActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy != 0) activity.scrollHelper.syncAll()
    }
}
