package app.settings

import com.synolix.nnland.ui.settings.SpeedTestActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

class SpeedTestRunner(private val activity: SpeedTestActivity) {

    suspend fun run() {
        // Phase 1: Ping test
        SpeedTestActivity.resetResults(activity,
            2131886625,
            2131886630,
            80f
        )
        val pingGauge = activity.binding.gauge
        pingGauge.startPulse()

        // A null latency leaves the gauge at 0 and shows "—" in both places.
        val pingSpeed = withContext(Dispatchers.IO) { SpeedTestActivity.measureLatency(activity) }
        activity.binding.gauge.animateTo(pingSpeed?.toFloat() ?: 0f)
        activity.binding.pingText.text = pingSpeed?.toString() ?: "—"
        activity.chipPing.label.text = pingSpeed?.let { "$it ms" } ?: "—"

        // Phase 2: Download test
        SpeedTestActivity.resetResults(activity,
            2131886624,
            2131886629,
            200f
        )
        val dlGauge = activity.binding.gauge
        dlGauge.startPulse()

        // Unlike ping and upload, this call is not wrapped in Dispatchers.IO here.
        val dlSpeed = SpeedTestActivity.measureDownload(activity)
        activity.binding.gauge.animateTo(dlSpeed?.toFloat() ?: 0f)
        // Locale.US keeps the decimal point a dot whatever the device locale, e.g. 12.3456 becomes
        // "12.3".
        activity.binding.pingText.text = dlSpeed?.let { String.format(Locale.US, "%.1f", it) } ?: "—"
        activity.chipDl.label.text = dlSpeed?.let { String.format(Locale.US, "%.1f", it) + " Mbps" } ?: "—"

        // Phase 3: Upload test
        SpeedTestActivity.resetResults(activity,
            2131886627,
            2131886629,
            60f
        )
        val ulGauge = activity.binding.gauge
        ulGauge.startPulse()

        val ulSpeed = withContext(Dispatchers.IO) { SpeedTestActivity.measureUpload(activity) }
        activity.binding.gauge.animateTo(ulSpeed?.toFloat() ?: 0f)
        activity.binding.pingText.text = ulSpeed?.let { String.format(Locale.US, "%.1f", it) } ?: "—"
        activity.chipUl.label.text = ulSpeed?.let { String.format(Locale.US, "%.1f", it) + " Mbps" } ?: "—"

        // Done
        activity.binding.statusText.setText(2131886623)
        activity.binding.actionButton.setText(2131886619)
        activity.binding.actionButton.setEnabled(true)
    }
}
