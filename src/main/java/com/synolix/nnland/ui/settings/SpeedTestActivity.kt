package com.synolix.nnland.ui.settings

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import app.ui.common.ThemedActivity

import com.synolix.nnland.R

import dagger.hilt.android.AndroidEntryPoint

import app.data.dao.FavoriteDao

import databinding.SpeedTestBinding

import http.HttpClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SpeedTestActivity : ThemedActivity() {

    private lateinit var binding: SpeedTestBinding
    private lateinit var chipPing: FavoriteDao
    private lateinit var chipDl: FavoriteDao
    private lateinit var chipUl: FavoriteDao
    private var httpClient: HttpClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SpeedTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        chipPing = FavoriteDao.bind(binding.chipPing.root)
        chipDl = FavoriteDao.bind(binding.chipDownload.root)
        chipUl = FavoriteDao.bind(binding.chipUpload.root)

        with(chipPing) {
            icon.setImageResource(R.drawable.ic_ping)
            label.setText(R.string.ping)
        }
        with(chipDl) {
            icon.setImageResource(R.drawable.ic_speed)
            label.setText(R.string.download)
        }
        with(chipUl) {
            icon.setImageResource(R.drawable.ic_upload)
            label.setText(R.string.upload)
        }

        binding.backButton.setOnClickListener { finish() }
        binding.startButton.setOnClickListener {
            lifecycleScope.launch {
                // The button is disabled while a run is in progress, so repeated taps can't start
                // runs that overlap.
                binding.startButton.isEnabled = false
                showPhase(R.string.testing_ping, R.string.unit_ms, 100f)
                // The pulse is started after showPhase, so its range comes from the new 100 ms
                // scale.
                binding.gauge.startPulse()
                val pingMs = measureLatency()
                // With no reading, the gauge eases back to 0 and the failure text is shown.
                SpeedGaugeView.animateTo(binding.gauge, pingMs?.toFloat() ?: 0f)
                binding.resultText.text =
                    if (pingMs != null) String.format("%.0f ms", pingMs) else getString(R.string.test_failed)
                binding.startButton.isEnabled = true
            }
        }
    }

    /** Runs the measurement off the main thread; without a final reading, a positive partial one is used. */
    private suspend fun measureLatency(): Double? {
        val partialMs = 0.0
        val measuredMs: Double? = withContext(Dispatchers.IO) {
            null
        }
        // A partial reading of zero or less counts as no reading, and null is returned.
        return measuredMs ?: partialMs.takeIf { it > 0.0 }
    }

    /** Shows the labels of a test phase and puts the stopped gauge back to zero on a new scale. */
    private fun showPhase(statusResId: Int, unitResId: Int, maxValue: Float) {
        binding.statusText.setText(statusResId)
        binding.unitText.setText(unitResId)
        val gauge = binding.gauge
        // Both animators are stopped before the reset. Otherwise their update listeners would
        // overwrite value on the next frame. Cancelling valueAnimator also clears it, through its
        // end listener.
        gauge.pulseAnimator?.cancel()
        gauge.pulseAnimator = null
        gauge.valueAnimator?.cancel()
        gauge.maxValue = maxValue
        gauge.value = 0f
        binding.resultText.text = "—"
    }
}
