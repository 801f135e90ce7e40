package app.browse

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.J
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.catchup.ClickHandler
import com.synolix.nnland.R

/**
 * The browser's category list: name and count per row, the row of selectedKey highlighted
 * (CategorySelectionUpdater moves it with the "sel" payload). A click goes to onClick (ClickHandler
 * kind 2).
 */
class CategoryAdapter(@JvmField val onClick: (CategoryUi) -> Any?) :
    J<CategoryUi, CategoryAdapter.Holder>(categoryDiff()) {
    @JvmField var selectedKey: String? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.name)!!
        val count: TextView = view.findViewById<TextView>(R.id.badge)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_browse_category, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val category = getItem(position)
        holder.name.text = category.name
        holder.count.text = if (category.count > 0) category.count.toString() else ""
        holder.itemView.isSelected = category.id == selectedKey
        holder.itemView.setOnClickListener(ClickHandler(this, category, 2))
    }

    override fun onBindViewHolder(holder: Holder, position: Int, payloads: MutableList<Any>) {
        if (payloads.contains("sel")) holder.itemView.isSelected = getItem(position).id == selectedKey
        else onBindViewHolder(holder, position)
    }
}

/** The category diff (ItemDiffCallback kind 0) typed for the category rows. */
@Suppress("UNCHECKED_CAST")
internal fun categoryDiff() = ItemDiffCallback(0) as DiffUtil.ItemCallback<CategoryUi>
