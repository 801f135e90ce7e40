/*
 * Removes the stored PIN by writing null, then invalidates the adult filter and refreshes the
 * screen.
 */
package app.parental

import com.synolix.nnland.ui.parental.ParentalControlActivity

internal suspend fun clearPin(activity: ParentalControlActivity) {
    activity.getPreferences().putSetting("parental.pin", null)
    activity.adultFilter.invalidate()
    activity.refreshContent()
}
