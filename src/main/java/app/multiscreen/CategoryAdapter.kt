/*
 * Backs the live category list: `categories` is filled and cleared from outside, and each bound
 * row shows one category's name and whether that row is selected. Each bind gives the row a focus
 * listener and a kind-1 click listener, both tied to this adapter, the row's category and its
 * holder. `selectedIndex` is changed by `LiveChannelsFragment.selectCategory`, which then notifies
 * the old and new rows so they rebind.
 */
package app.multiscreen

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.ActionClickListener
import com.synolix.nnland.R
import com.synolix.nnland.data.local.db.entities.LiveCategory

/**
 * RecyclerView adapter for the live category list.
 *
 * The category at [selectedIndex] is shown as selected.
 */
class CategoryAdapter(
    @JvmField val callbacks: CategoryCallback,
) : RecyclerView.Adapter<LabelViewHolder>() {

    /**
     * Whoever changes this list must then notify the adapter, as `loadCategories` does with
     * `notifyDataSetChanged`; otherwise the rows show the old data.
     */
    val categories = ArrayList<LiveCategory>()
    /**
     * -1 means no row is selected. If the selection moves from 0 to 3, rows 0 and 3 are rebound
     * and only row 3 ends up selected.
     */
    var selectedIndex: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        val tv = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_multiscreen_category, parent, false) as TextView
        return LabelViewHolder(tv)
    }

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        val category = categories[position]
        holder.label.text = category.name
        holder.label.isSelected = position == selectedIndex
        // Holders are recycled, so both listeners are set again on every bind. Otherwise a reused
        // row would still act on the category it showed before.
        holder.label.onFocusChangeListener = CategoryFocusListener(
            adapter = this,
            category = category,
            holder = holder,
        )
        holder.label.setOnClickListener(
            ActionClickListener(
                adapter = this,
                category = category,
                holder = holder,
                1,
            )
        )
    }

    override fun getItemCount(): Int = categories.size

    /** The callbacks under the name the row click (ActionClickListener kind 1) reads. */
    @JvmField val callback: CategoryCallback = callbacks

    /** The row listeners with the argument names the bind uses. */
    private fun CategoryFocusListener(adapter: CategoryAdapter, category: LiveCategory, holder: LabelViewHolder) =
        app.multiscreen.CategoryFocusListener(adapter, category, holder)

    /**
     * `kind` is passed through unchanged; the bind always passes 1.
     */
    private fun ActionClickListener(adapter: CategoryAdapter, category: LiveCategory, holder: LabelViewHolder, kind: Int) =
        app.ui.common.ActionClickListener(adapter, category, holder, kind)
}
