package app.parental

import android.app.Activity
import android.widget.Toast
import app.catalog.CategoryFilter
import app.ui.adapters.ItemAdapter
import com.synolix.nnland.R
import com.synolix.nnland.ui.parental.ParentalControlActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import settings.SettingsStore

// The parental jobs name the screen's members by other names; these hand on.

/** The screen's settings store (not Activity.getPreferences(int), which is SharedPreferences). */
fun ParentalControlActivity.getPreferences(): SettingsStore = prefs

/** The category filter whose cache a lock change invalidates. */
val ParentalControlActivity.adultFilter: CategoryFilter get() = categoryFilter

// The three tabs' category DAOs.
val ParentalControlActivity.liveCategoryDao: app.data.dao.LiveCategoryDao get() = liveCategoryRepository
val ParentalControlActivity.vodCategoryDao: app.data.dao.VodCategoryDao get() = vodCategoryRepository
val ParentalControlActivity.seriesCategoryDao: app.data.dao.SeriesCategoryDao get() = seriesCategoryRepository

/** Drops the filter's cached lists so the new locks apply at once. */
fun CategoryFilter.invalidate() = clearCache()

/** The locked ids of a content type. */
suspend fun ParentalControlActivity.readLockedIds(type: String): Set<String> = lockedIds(type)

/** The lock-toggle list's locked ids (type 4 keeps the checked keys in its state set). */
@Suppress("UNCHECKED_CAST")
val ItemAdapter.lockedIds: MutableSet<String> get() = state as MutableSet<String>

/** TabSelectionListener's load of the selected tab's categories, as a suspend block. */
class LoadCategoriesJob(
    private val activity: ParentalControlActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadCategories(activity)
}

/** ResultFunction case 4's lock toggle of one category, as a suspend block. */
class UpdateLockedIdJob(
    private val activity: ParentalControlActivity,
    private val checked: Boolean,
    private val id: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateLockedId(activity, checked, id)
}

/**
 * Asks for the PIN of a locked item. The right PIN unlocks the item for the rest of the session
 * (ParentalLockHelper.sessionUnlocked) and runs [onAllowed]; a wrong one says so and runs nothing.
 */
fun promptForPin(activity: Activity, pin: String, category: String, itemId: String?, onAllowed: () -> Unit) {
    ParentalLockHelper.challengePin(activity, activity.getString(R.string.parental_enter_pin)) { entered ->
        if (entered == pin) {
            ParentalLockHelper.sessionUnlocked.add("$category:$itemId")
            onAllowed()
        } else {
            Toast.makeText(activity, R.string.parental_wrong_pin, Toast.LENGTH_SHORT).show()
        }
    }
}
