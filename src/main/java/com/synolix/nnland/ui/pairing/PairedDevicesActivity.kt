/*
 * Shows the paired-devices screen. onCreate inflates the layout, makes the back button finish the
 * activity and attaches a vertical list backed by adapter. Every onResume launches
 * PairedDevicesLoader in lifecycleScope with this activity, so the loader runs again each time the
 * screen returns. forgetDevice launches revokePairing for the chosen device in the same scope.
 * showDevices replaces the list's contents with a text message and reads adapter and binding, so
 * it needs onCreate to have run.
 */
package com.synolix.nnland.ui.pairing

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.catchup.ActionDispatcher
import app.multiscreen.StreamAdapter
import app.pairing.PairedDevicesLoader
import app.pairing.PairingClient
import app.pairing.PairingService
import app.pairing.revokePairing
import app.ui.HiltScreenActivity
import app.ui.common.ThemedActivity
import com.synolix.nnland.databinding.ActivityPairedDevicesBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import settings.SettingsStore

@AndroidEntryPoint
class PairedDevicesActivity : HiltScreenActivity(10), app.tasks.DialogClickHandler.DeviceForgetter {

    @Inject
    lateinit var settingsStore: SettingsStore

    @Inject
    lateinit var pairingService: PairingService

    // ActivityInjector (case 10) fills the fields above; the loaders read them under these names.
    val prefs: SettingsStore get() = settingsStore
    val pairingClient: PairingService get() = pairingService

    /**
     * Set only in onCreate; any read before that, including from showDevices, throws.
     */
    lateinit var binding: ActivityPairedDevicesBinding
    /**
     * Built with the activity itself before onCreate, so it exists even while binding does not.
     */
    val adapter = StreamAdapter(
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

    /** The "forget" dialog's confirm button (DialogClickHandler kind 2): revokes that device's pairing, then reloads the list. */
    override fun forgetDevice(device: app.pairing.PairedDevice) {
        lifecycleScope.launch { revokePairing(device) }
    }

    override fun onResume() {
        super.onResume()
        // lifecycleScope cancels this coroutine when the activity is destroyed.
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
            val rows = activity.adapter.items
            rows.clear()
            rows.addAll(emptyList<Any>())
            // The whole list is redrawn because the rows were removed in bulk.
            activity.adapter.notifyDataSetChanged()
            activity.binding.emptyText.text = text
            activity.binding.emptyText.visibility = android.view.View.VISIBLE
        }
    }
}
