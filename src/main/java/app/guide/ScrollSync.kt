package app.guide

import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView
import androidx.annotation.RequiresApi

/** Keeps the time header and every attached guide row at one horizontal scroll position. */
class ScrollSync {
    val attached: MutableCollection<HorizontalScrollView> = LinkedHashSet()
    val scrollListeners: MutableMap<HorizontalScrollView, Pair<ViewTreeObserver, ViewTreeObserver.OnScrollChangedListener>> = HashMap()
    var scrollX = 0
    private var syncing = false

    /** The header: its scrolling moves the rows like a row's does. */
    fun attachTo(header: HorizontalScrollView) = attach(header)

    fun attach(view: HorizontalScrollView) {
        if (!attached.add(view)) return
        // A row that comes into view takes the shared position before it listens.
        view.post { view.scrollTo(scrollX, 0) }
        if (Build.VERSION.SDK_INT >= 23) {
            Api23Compat.setListener(view) { onScrolled(view) }
        } else {
            val observer = view.viewTreeObserver
            val listener = ViewTreeObserver.OnScrollChangedListener { onScrolled(view) }
            observer.addOnScrollChangedListener(listener)
            scrollListeners[view] = Pair(observer, listener)
        }
    }

    /** Moves every attached view to the shared position (after rows were rebound). */
    fun syncAll() {
        for (v in attached.toList()) if (v.scrollX != scrollX) v.scrollTo(scrollX, 0)
    }

    fun onScrolled(source: HorizontalScrollView) {
        if (syncing) return
        val x = source.scrollX
        if (x == scrollX) return
        scrollX = x
        syncing = true
        try {
            for (v in attached.toList()) if (v !== source && v.scrollX != x) v.scrollTo(x, 0)
        } finally {
            syncing = false
        }
    }
}

@RequiresApi(23)
object Api23Compat {
    @JvmStatic
    fun setListener(view: HorizontalScrollView, onScroll: () -> Unit) {
        view.setOnScrollChangeListener { _: View, _: Int, _: Int, _: Int, _: Int -> onScroll() }
    }

    @JvmStatic
    fun removeListener(view: HorizontalScrollView) {
        view.setOnScrollChangeListener(null)
    }
}
