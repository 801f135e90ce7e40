/*
 * Adds or removes one id in the current tab's locked set and writes the set back joined by commas.
 * Because it is a set, checking twice stores the id once. The adult filter is then invalidated.
 */
package app.parental

import com.synolix.nnland.ui.parental.ParentalControlActivity

internal suspend fun updateLockedId(activity: ParentalControlActivity, checked: Boolean, id: String) {
    val lockedIds = activity.readLockedIds(activity.category).toMutableSet()
    if (checked) {
        lockedIds.add(id)
    } else {
        lockedIds.remove(id)
    }
    activity.getPreferences().putSetting(
        ParentalLockHelper.lockedKeyFor(activity.category),
        lockedIds.joinToString(",")
    )
    activity.adultFilter.invalidate()
}
