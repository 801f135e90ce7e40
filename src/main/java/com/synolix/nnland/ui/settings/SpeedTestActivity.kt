package com.synolix.nnland.ui.settings

import android.os.Bundle

import app.settings.PingTestCoroutine
import app.settings.SpeedTestClickListener
import app.settings.UploadTestCoroutine
import app.settings.speedTestCoroutine
import app.ui.common.ThemedActivity

import com.synolix.nnland.R

import dagger.hilt.android.AndroidEntryPoint

import databinding.SpeedChipBinding
import databinding.SpeedTestBinding

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient

@AndroidEntryPoint
class SpeedTestActivity : ThemedActivity() {

    lateinit var binding: SpeedTestBinding
    lateinit var chipPing: SpeedChipBinding
    lateinit var chipDl: SpeedChipBinding
    lateinit var chipUl: SpeedChipBinding
    @JvmField var httpClient: OkHttpClient? = null
    val http: OkHttpClient get() = httpClient!!

    // The Hilt host part ActivityInjector (case 23) reads: the injected flag and the activity
    // component. The injector is registered once the screens' compile unit is in the build.
    @JvmField var injected = false
    private val activityComponentManager by lazy { dagger.hilt.android.internal.managers.ActivityComponentManager(this) }
    fun generatedComponent(): Any = activityComponentManager.generatedComponent()

    init {
        // Hilt's field injection of httpClient (ActivityInjector case 23), run when the context is attached.
        addOnContextAvailableListener(app.catchup.ActivityInjector(this, 23))
    }

    companion object {
        @JvmStatic
        fun resetResults(activity: SpeedTestActivity, statusResId: Int, unitResId: Int, maxValue: Float) =
            activity.showPhase(statusResId, unitResId, maxValue)

        /** Mean of four HEAD round trips in whole ms, or null. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        suspend fun measureLatency(activity: SpeedTestActivity): Long? =
            withContext(Dispatchers.IO, PingTestCoroutine(activity, null) as suspend CoroutineScope.() -> Long?)

        /** Download rate in Mbps, or null. */
        suspend fun measureDownload(activity: SpeedTestActivity): Double? =
            withContext(Dispatchers.IO) { speedTestCoroutine(activity, Ref.DoubleRef()) }

        /** Upload rate in Mbps, or null. */
        @Suppress("UNCHECKED_CAST")
        suspend fun measureUpload(activity: SpeedTestActivity): Double? =
            withContext(Dispatchers.IO, UploadTestCoroutine(activity, null) as suspend CoroutineScope.() -> Double?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SpeedTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        chipPing = binding.chipPing
        chipDl = binding.chipDownload
        chipUl = binding.chipUpload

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

        binding.backButton.setOnClickListener(SpeedTestClickListener(this, 0))
        // Ping, download and upload in turn (SpeedTestRunner); the button is disabled while it runs.
        binding.startButton.setOnClickListener(SpeedTestClickListener(this, 1))
    }

    /** Shows the labels of a test phase and puts the stopped gauge back to zero on a new scale. */
    fun showPhase(statusResId: Int, unitResId: Int, maxValue: Float) {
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
