/*
 * Syncs the PIN section with storage. It caches the stored PIN on the activity (null when missing
 * or blank), sets the status text and the set/change button label, and shows the remove button
 * only when a PIN exists.
 */
package app.parental

import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.synolix.nnland.R
import com.synolix.nnland.ui.parental.ParentalControlActivity

internal suspend fun refreshPinUi(activity: ParentalControlActivity) {
    val storedPin = activity.getPreferences().getSetting("parental.pin")
    // A blank stored PIN counts as no PIN.
    activity.pin = if (storedPin == null || storedPin.isBlank()) null else storedPin
    val hasPin = activity.pin != null
    (activity.binding.pinStatus as TextView).text =
        activity.getString(if (hasPin) R.string.parental_pin_set else R.string.parental_pin_not_set)
    (activity.binding.setPinButton as MaterialButton).setText(if (hasPin) R.string.parental_change_pin else R.string.parental_set_pin)
    (activity.binding.clearPinButton as MaterialButton).visibility =
        if (hasPin) View.VISIBLE else View.GONE
}
