/*
 * Fills a fresh map through PrefsCollector on Dispatchers.IO, then inflates one row per
 * SettingsRow, each with an exo button and a vlc button. That single values map is shared by both
 * row listeners and the save button's listener, so the save sees every choice made while the
 * dialog is open. The dialog gets a transparent window background, and focus goes to the first
 * row's exo button.
 */
package app.settings

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.account.OptionClickListener
import com.synolix.nnland.ui.settings.SettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowPlayerDialog(private val activity: SettingsActivity, private val items: List<SettingsRow>) {
    suspend operator fun invoke() {
        val values = HashMap<String, String>()
        withContext(Dispatchers.IO) {
            PrefsCollector(activity, values, items).invoke()
        }
        val dialogView = activity.layoutInflater.inflate(R.layout.dialog_player_picker, null)
        val listContainer = dialogView.findViewById<LinearLayout>(R.id.player_list_container)!!
        for (settingsRow in this.items) {
            val rowView = activity.layoutInflater.inflate(R.layout.item_player_row, listContainer, false)
            rowView.findViewById<TextView>(R.id.row_label)!!.text = settingsRow.label
            val exoButton = rowView.findViewById<TextView>(R.id.btn_exo)!!
            val vlcButton = rowView.findViewById<TextView>(R.id.btn_vlc)!!
            // Marks the stored choice before any listener is attached, so the dialog opens showing
            // the current settings.
            highlightSelected(exoButton, values, settingsRow, vlcButton)
            exoButton.setOnClickListener(ExoOptionClickListener(values, settingsRow, activity, exoButton, vlcButton))
            vlcButton.setOnClickListener(OptionClickListener(values, settingsRow, exoButton, vlcButton, 2))
            listContainer.addView(rowView)
        }
        val dialog = android.app.AlertDialog.Builder(activity).setView(dialogView).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialogView.findViewById<View>(R.id.btn_picker_save)!!.setOnClickListener(OptionClickListener(activity, dialog, this.items, values))
        dialog.show()
        // With an empty items list, getChildAt(0) is null and no focus is requested.
        listContainer.getChildAt(0)?.findViewById<View>(R.id.btn_exo)?.requestFocus()
    }

    companion object {
        /**
         * Each button is selected only on an exact match. A missing value or any other string, say
         * "auto", leaves both buttons unselected.
         */
        @JvmStatic fun highlightSelected(exoButton: TextView, values: HashMap<String, String>, settingsRow: SettingsRow, vlcButton: TextView) {
            exoButton.isSelected = values[settingsRow.key] == "exo"
            vlcButton.isSelected = values[settingsRow.key] == "vlc"
        }
    }
}
