/*
 * Stores the PIN as given, then invalidates the adult filter and refreshes the screen.
 */
package app.parental

import com.synolix.nnland.ui.parental.ParentalControlActivity

internal suspend fun savePin(activity: ParentalControlActivity, pin: String) {
    activity.getPreferences().putSetting("parental.pin", pin)
    activity.adultFilter.invalidate()
    activity.refreshContent()
}
