package com.synolix.nnland.ui.pairing

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.catchup.ActionDispatcher
import app.multiscreen.StreamAdapter
import app.pairing.PairedDevicesLoader
import app.pairing.PairingClient
import app.ui.common.ThemedActivity
import com.synolix.nnland.databinding.ActivityPairedDevicesBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import settings.SettingsStore

@AndroidEntryPoint
class PairedDevicesActivity : ThemedActivity() {

    @Inject
    lateinit var pairingStore: SettingsStore

    @Inject
    lateinit var deviceRepository: PairingClient

    private lateinit var binding: ActivityPairedDevicesBinding
    /**
     * Built with the activity, before onCreate, so it cannot touch binding here.
     */
    private val adapter = StreamAdapter(
        ActionDispatcher(6, this),
        0,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPairedDevicesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener {
            finish()
        }

        binding.devicesList.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(this@PairedDevicesActivity)
        binding.devicesList.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just on creation, so returning to the screen reloads the list.
        lifecycleScope.launch(block = PairedDevicesLoader(this, null))
    }

    companion object {
        const val ZERO = 0

        // Empties the device list and shows the given text in its place.
        @JvmStatic
        fun showDevices(
            activity: PairedDevicesActivity,
            text: String,
        ) {
            // Call only after onCreate, because binding is lateinit and is read below.
            val rows = activity.adapter.items
            rows.clear()
            rows.addAll(emptyList())
            // The whole list changed, so every row is rebound.
            activity.adapter.notifyDataSetChanged()
            activity.binding.emptyText.text = text
            activity.binding.emptyText.visibility = android.view.View.VISIBLE
        }
    }
}
