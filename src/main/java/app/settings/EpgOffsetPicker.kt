/*
 * Shows a single-choice dialog of EPG time offsets. It reads the saved offset on the IO dispatcher
 * to preselect the matching entry, and hands the minute values to ChannelListCallback.
 */
package app.settings

import app.browse.ChannelListCallback
import app.ui.common.DialogHelper
import com.synolix.nnland.R
import com.synolix.nnland.ui.settings.SettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

suspend fun SettingsActivity.epgOffsetPicker() {
    val current = withContext(Dispatchers.IO) { epgOffsetReader() }
    // Offsets from -3:00 to +3:00 in 30-minute steps
    val options = (-6..6).map { it * 30 }
    val labels: List<String> = options.map { m ->
        if (m == 0) {
            getString(R.string.settings_epg_offset_zero)
        } else {
            val abs = kotlin.math.abs(m)
            // For example, -90 becomes "-1:30"; Locale.US keeps the digits ASCII.
            String.format(Locale.US, "%s%d:%02d", if (m > 0) "+" else "-", abs / 60, abs % 60)
        }
    }
    // If the saved offset is not in the options list, fall back to "0"
    val idx = options.indexOf(current).takeIf { it >= 0 } ?: options.indexOf(0)
    DialogHelper.showChoiceDialog(
        this, getString(R.string.settings_epg_offset_title), labels, idx,
        ChannelListCallback(options, this, 5)
    )
}
