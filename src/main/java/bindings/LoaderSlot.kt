package bindings

import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.synolix.nnland.ui.widget.BrandLoaderView

/**
 * The search screen's view binding (layout activity_search), filled view by view by
 * SearchActivity.onCreate. The search render (CatchUpEventHandler kind 8) reads the same views
 * under its own names: each view the activity sets is also stored in the field of that name
 * (labelLive = liveHeader, rvSearchLive = liveList, loadingLayout = vodGroup, ...).
 * [kind] is the constructor's marker (0 for the search screen).
 */
class LoaderSlot(@JvmField val kind: Int) {
    @JvmField var backButton: ImageButton? = null
    @JvmField var searchField: TextInputEditText? = null
    @JvmField var liveHeader: TextView? = null
    @JvmField var liveList: RecyclerView? = null
    @JvmField var vodGroup: LinearLayout? = null
    @JvmField var vodHeader: TextView? = null
    @JvmField var vodList: RecyclerView? = null
    @JvmField var vodLoader: BrandLoaderView? = null
    @JvmField var vodLoadingText: TextView? = null
    @JvmField var seriesHeader: TextView? = null
    @JvmField var seriesList: RecyclerView? = null
    @JvmField var emptyText: TextView? = null

    var btnBackSearch: ImageButton
        get() = checkNotNull(backButton) { "btnBackSearch" }
        set(value) { backButton = value }
    var etSearch: TextInputEditText
        get() = checkNotNull(searchField) { "etSearch" }
        set(value) { searchField = value }
    var labelLive: TextView
        get() = checkNotNull(liveHeader) { "labelLive" }
        set(value) { liveHeader = value }
    var labelSeries: TextView
        get() = checkNotNull(seriesHeader) { "labelSeries" }
        set(value) { seriesHeader = value }
    var labelVod: TextView
        get() = checkNotNull(vodHeader) { "labelVod" }
        set(value) { vodHeader = value }
    var rvSearchLive: RecyclerView
        get() = checkNotNull(liveList) { "rvSearchLive" }
        set(value) { liveList = value }
    var rvSearchSeries: RecyclerView
        get() = checkNotNull(seriesList) { "rvSearchSeries" }
        set(value) { seriesList = value }
    var rvSearchVod: RecyclerView
        get() = checkNotNull(vodList) { "rvSearchVod" }
        set(value) { vodList = value }
    var messageText: TextView
        get() = checkNotNull(emptyText) { "messageText" }
        set(value) { emptyText = value }
    var loadingLayout: LinearLayout
        get() = checkNotNull(vodGroup) { "loadingLayout" }
        set(value) { vodGroup = value }
    var brandLoader: BrandLoaderView
        get() = checkNotNull(vodLoader) { "brandLoader" }
        set(value) { vodLoader = value }
    var loadingText: TextView
        get() = checkNotNull(vodLoadingText) { "loadingText" }
        set(value) { vodLoadingText = value }
}
