/*
 * Runs ping, download and upload measurements one after another on a single gauge view. For each
 * phase it resets the labels and gauge, starts a pulse while measuring, then animates to the
 * result and writes it into the main readout and that phase's chip. After the last phase it shows
 * the done status and re-enables the start button for another run.
 */
package app.settings

import com.synolix.nnland.R
import com.synolix.nnland.ui.settings.SpeedGaugeView
import com.synolix.nnland.ui.settings.SpeedTestActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

class SpeedTestRunner(private val activity: SpeedTestActivity) {

    suspend fun run() {
        // Phase 1: Ping test
        SpeedTestActivity.resetResults(activity,
            R.string.testing_ping,
            R.string.unit_ms,
            80f
        )
        val pingGauge = activity.binding.gauge
        pingGauge.startPulse()

        val pingSpeed = withContext(Dispatchers.IO) { SpeedTestActivity.measureLatency(activity) }
        // A null latency animates the gauge to 0 and shows "—" in both the readout and the chip.
        SpeedGaugeView.animateTo(activity.binding.gauge, pingSpeed?.toFloat() ?: 0f)
        activity.binding.resultText.text = pingSpeed?.toString() ?: "—"
        activity.chipPing.valueView.text = pingSpeed?.let { "$it ms" } ?: "—"

        // Phase 2: Download test
        SpeedTestActivity.resetResults(activity,
            R.string.testing_download,
            R.string.unit_mbps,
            200f
        )
        val dlGauge = activity.binding.gauge
        dlGauge.startPulse()

        val dlSpeed = SpeedTestActivity.measureDownload(activity)
        SpeedGaugeView.animateTo(activity.binding.gauge, dlSpeed?.toFloat() ?: 0f)
        // Locale.US keeps a dot as the decimal separator whatever the device locale; 23.46 Mbps is
        // shown as "23.5".
        activity.binding.resultText.text = dlSpeed?.let { String.format(Locale.US, "%.1f", it) } ?: "—"
        activity.chipDl.valueView.text = dlSpeed?.let { String.format(Locale.US, "%.1f", it) + " Mbps" } ?: "—"

        // Phase 3: Upload test
        SpeedTestActivity.resetResults(activity,
            R.string.testing_upload,
            R.string.unit_mbps,
            60f
        )
        val ulGauge = activity.binding.gauge
        ulGauge.startPulse()

        // Upload follows the download pattern, with the same one-decimal formatting and a dash for
        // null.
        val ulSpeed = withContext(Dispatchers.IO) { SpeedTestActivity.measureUpload(activity) }
        SpeedGaugeView.animateTo(activity.binding.gauge, ulSpeed?.toFloat() ?: 0f)
        activity.binding.resultText.text = ulSpeed?.let { String.format(Locale.US, "%.1f", it) } ?: "—"
        activity.chipUl.valueView.text = ulSpeed?.let { String.format(Locale.US, "%.1f", it) + " Mbps" } ?: "—"

        // Done
        activity.binding.statusText.setText(R.string.speed_test_done)
        activity.binding.startButton.setText(R.string.speed_test_again)
        activity.binding.startButton.setEnabled(true)
    }
}
