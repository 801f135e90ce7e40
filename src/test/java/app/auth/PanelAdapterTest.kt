/*
 * Drives PanelAdapter by hand: it submits one item, creates and binds that item's view holder,
 * then reads the row and clicks it.
 */
package app.auth

import android.widget.FrameLayout
import android.widget.TextView
import com.synolix.nnland.R
import com.synolix.nnland.domain.model.Panel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A panel row shows the panel's name and selection, and a click hands the panel to the screen. */
@RunWith(RobolectricTestRunner::class)
class PanelAdapterTest {
    @Test
    fun rowClickChoosesItsPanel() {
        val chosen = mutableListOf<Panel>()
        // The click callback records each panel it receives, so the list must end up holding
        // exactly the clicked panel.
        val adapter = PanelAdapter { panel: Panel -> chosen.add(panel) }
        val panel = Panel("p2", "Backup portal", "", "http", true)
        // The second PanelItem argument, true, marks the row selected, which the isSelected check
        // below expects.
        adapter.submitList(listOf(PanelItem(panel, true)))
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 0)

        assertEquals("Backup portal", holder.itemView.findViewById<TextView>(R.id.title)!!.text.toString())
        assertTrue(holder.itemView.isSelected)
        holder.itemView.performClick()
        assertEquals(listOf(panel), chosen)
    }
}
