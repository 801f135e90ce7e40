package app.settings

import com.synolix.nnland.ui.settings.SpeedGaugeView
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
        SpeedGaugeView.animateTo(activity.binding.gauge, pingSpeed?.toFloat() ?: 0f)
        activity.binding.resultText.text = pingSpeed?.toString() ?: "—"
        activity.chipPing.valueView.text = pingSpeed?.let { "$it ms" } ?: "—"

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
        SpeedGaugeView.animateTo(activity.binding.gauge, dlSpeed?.toFloat() ?: 0f)
        // Locale.US keeps the decimal point a dot whatever the device locale, e.g. 12.3456 becomes
        // "12.3".
        activity.binding.resultText.text = dlSpeed?.let { String.format(Locale.US, "%.1f", it) } ?: "—"
        activity.chipDl.valueView.text = dlSpeed?.let { String.format(Locale.US, "%.1f", it) + " Mbps" } ?: "—"

        // Phase 3: Upload test
        SpeedTestActivity.resetResults(activity,
            2131886627,
            2131886629,
            60f
        )
        val ulGauge = activity.binding.gauge
        ulGauge.startPulse()

        val ulSpeed = withContext(Dispatchers.IO) { SpeedTestActivity.measureUpload(activity) }
        SpeedGaugeView.animateTo(activity.binding.gauge, ulSpeed?.toFloat() ?: 0f)
        activity.binding.resultText.text = ulSpeed?.let { String.format(Locale.US, "%.1f", it) } ?: "—"
        activity.chipUl.valueView.text = ulSpeed?.let { String.format(Locale.US, "%.1f", it) + " Mbps" } ?: "—"

        // Done
        activity.binding.statusText.setText(2131886623)
        activity.binding.startButton.setText(2131886619)
        activity.binding.startButton.setEnabled(true)
    }
}
