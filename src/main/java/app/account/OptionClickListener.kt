package app.account

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.settings.DismissAfterSavingPlayerPrefs
import app.settings.SettingsRow
import app.settings.ShowPlayerDialog
import com.synolix.nnland.ui.settings.SettingsActivity
import kotlinx.coroutines.launch

/**
 * The player dialog's clicks, one class for two buttons (as the shrinker merged them):
 * - a row's VLC button (kind 2): puts "vlc" under the row's key and re-highlights the row;
 * - the Save button: writes every row's choice, then closes the dialog (DismissAfterSavingPlayerPrefs,
 *   launched in the activity's lifecycle scope).
 */
class OptionClickListener private constructor(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
) : View.OnClickListener {

    constructor(values: HashMap<String, String>, row: SettingsRow, exoButton: TextView, vlcButton: TextView, kind: Int) :
        this(kind, values, row, exoButton, vlcButton)

    constructor(activity: SettingsActivity, dialog: AlertDialog, items: List<SettingsRow>, values: HashMap<String, String>) :
        this(SAVE, activity, dialog, items, values)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        if (kind == SAVE) {
            val activity = first as SettingsActivity
            activity.lifecycleScope.launch {
                DismissAfterSavingPlayerPrefs(second as AlertDialog, third as List<SettingsRow>, activity, fourth as HashMap<String, String>).invoke()
            }
        } else {
            val values = first as HashMap<String, String>
            val row = second as SettingsRow
            values[row.key] = "vlc"
            ShowPlayerDialog.highlightSelected(third as TextView, values, row, fourth as TextView)
        }
    }

    private companion object {
        const val SAVE = -1
    }
}
