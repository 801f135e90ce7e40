/*
 * Adapter for a RecyclerView of settings tiles: onCreateViewHolder inflates one row layout and
 * wraps its icon and label, with the shared click listener, in a TileViewHolder, and
 * onBindViewHolder fills them from the SettingsTile at that position. When itemHeight is positive,
 * each bind also fixes the row height and picks compact or regular sizing for icon, text and
 * padding.
 */
package app.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.data.dao.ListItemHomeBinding
import com.synolix.nnland.R

/**
 * itemHeight is in pixels, and zero or less leaves the inflated layout sizes alone.
 */
class ItemAdapter(
    val items: ArrayList<SettingsTile>,
    val listener: ItemClickHolder,
    @JvmField var itemHeight: Int,
) :
    RecyclerView.Adapter<TileViewHolder>() {

    /** The hub passes a filtered List; the adapter keeps its own ArrayList copy. */
    constructor(items: List<SettingsTile>, listener: ItemClickHolder, itemHeight: Int) : this(ArrayList(items), listener, itemHeight)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_settings_tile, parent, false)
        // Id reported when a required child view is absent
        var missingId = R.id.row_icon
        // missingId is moved forward before each lookup, so the exception below names the first
        // required child that is absent.
        val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.row_icon)
        if (icon != null) {
            missingId = R.id.row_label
            val label = ViewBindings.findChildViewById<TextView>(view, R.id.row_label)
            if (label != null) {
                // onBindViewHolder casts binding.source to LinearLayout, target to ImageView and
                // extra to TextView, so the binding must carry these views under those fields.
                return TileViewHolder(
                    ListItemHomeBinding(view as LinearLayout, icon, label, 5),
                    listener,
                )
            }
        }
        val resourceName = view.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * When a row height is set, the icon size, label size and padding are scaled so that
     * short rows still fit.
     */
    override fun onBindViewHolder(holder: TileViewHolder, position: Int) {
        val h = itemHeight
        val tile = items[position]
        holder.tile = tile
        val b = holder.binding
        (b.target as ImageView).setImageResource(tile.iconRes)
        (b.extra as TextView).setText(tile.labelRes)

        // Rows bound before itemHeight dropped to zero keep whatever sizes an earlier bind
        // applied, since nothing is reset on this path.
        if (h <= 0) {
            return
        }
        val row = b.source as LinearLayout
        val rowLp = row.getLayoutParams()
        rowLp.height = h
        row.setLayoutParams(rowLp)
        val dm = row.getResources().getDisplayMetrics()
        val density = dm.density
        val icon = b.target as ImageView
        val label = b.extra as TextView
        // The compact threshold is 110 dp in pixels; at density 2 it is 220 px.
        val s110 = (110f * density).toInt()
        // Both branches set icon size, text size, max lines, padding and label margin, so a
        // recycled row switching branches is fully overwritten.
        if (h < s110) {
            // Icon is 42% of the row, clamped to 20–40 dp; at density 2, h=150 gives 63 px, while
            // h=80 gives 33, raised to 40.
            val iconPx = (h * 0.42f).toInt().coerceIn((20f * density).toInt(), (40f * density).toInt())
            val iconLp = icon.getLayoutParams()
            iconLp.width = iconPx
            iconLp.height = iconPx
            icon.setLayoutParams(iconLp)
            // Below 75 dp (150 px at density 2) the label drops to 10sp instead of 11sp.
            val small = h < (75f * density).toInt()
            label.setTextSize(if (small) 10f else 11f)
            label.setMaxLines(1)
            // Top and bottom padding are 8% of the row, for example 12 px for h=150; the start and
            // end padding are kept.
            val pad = (h * 0.08f).toInt()
            row.setPadding(row.getPaddingStart(), pad, row.getPaddingEnd(), pad)
            val lp = label.getLayoutParams() as MarginLayoutParams
            lp.topMargin = (4f * density).toInt()
            label.setLayoutParams(lp)
        } else {
            val iconPx40 = (40f * density).toInt()
            val iconLpA = icon.getLayoutParams()
            iconLpA.height = iconPx40
            iconLpA.width = iconPx40
            icon.setLayoutParams(iconLpA)
            label.setTextSize(13f)
            label.setMaxLines(2)
            val pad = (12f * density).toInt()
            row.setPadding(row.getPaddingStart(), pad, row.getPaddingEnd(), pad)
            val lp = label.getLayoutParams() as MarginLayoutParams
            lp.topMargin = (10f * density).toInt()
            label.setLayoutParams(lp)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
