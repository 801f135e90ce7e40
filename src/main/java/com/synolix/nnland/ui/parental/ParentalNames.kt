package com.synolix.nnland.ui.parental

import app.catchup.ResultFunction
import settings.SettingsStore

/** SettingsStore's read under the name the screen uses. */
suspend fun SettingsStore.getString(key: String): String? = getSetting(key)

/**
 * The screen's lock list: the shared adapter's type 4 (a switch per category, checked = locked),
 * whose toggles go to ResultFunction case 4 and on to updateLockedId. The block the screen passes
 * has no work of its own.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ParentalControlActivity.ItemAdapter(onChange: () -> Unit): app.ui.adapters.ItemAdapter =
    app.ui.adapters.ItemAdapter(ResultFunction(4, this), 0.toByte())

// The screen names three views of its layout by older names.
val databinding.ParentalControlBinding.rvTags: androidx.recyclerview.widget.RecyclerView get() = categoryList
val databinding.ParentalControlBinding.btnChangePin: com.google.android.material.button.MaterialButton get() = setPinButton
val databinding.ParentalControlBinding.btnHideAll: com.google.android.material.button.MaterialButton get() = clearPinButton
