package com.synolix.nnland.ui.settings

import android.app.Dialog
import android.view.View

// The settings screens name the app.settings classes without an import (they were one package).
typealias SettingsTile = app.settings.SettingsTile
typealias ItemAdapter = app.settings.ItemAdapter
typealias GridSpacingDecoration = app.settings.GridSpacingDecoration
typealias GridHeightListener = app.settings.GridHeightListener
typealias PlayerSettingsAction = app.settings.PlayerSettingsAction

/**
 * The confirm dialog's second button: runs its action, if any, then closes the dialog.
 * [hideNoOnTv] is kept as the call passes it; nothing in the app reads it.
 */
class NoButtonListener(
    private val onNo: (() -> Unit)?,
    private val hideNoOnTv: Boolean,
    private val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        onNo?.invoke()
        dialog.dismiss()
    }

}
