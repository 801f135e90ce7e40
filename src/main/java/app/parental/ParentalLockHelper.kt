/*
 * Holds the shared parts of the parental lock: per-kind preference keys that hold comma-separated
 * locked ids, a session set of unlocked entries, a numeric PIN dialog, and entry points that start
 * checkPin in a lifecycle scope. isLocked reads the lists that updateLockedId writes. The screen's
 * load and refresh jobs are also exposed here.
 */
package app.parental

import android.app.Activity
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleCoroutineScope
import app.backdrops.RunnableTask
import app.tasks.PinConfirmListener
import com.synolix.nnland.R
import kotlinx.coroutines.launch
import l1.b_2
import settings.SettingsStore

object ParentalLockHelper {
    // Entries unlocked during this session, keyed as "category:itemId".
    @JvmField
    val sessionUnlocked = LinkedHashSet<String>()

    /**
     * Builds a masked number field capped at four digits and wraps it in a frame padded 16dp on
     * the top and sides (32px at density 2.0). The frame is the dialog body, and the OK listener
     * gets onPin and the field.
     */
    @JvmStatic
    fun challengePin(activity: Activity, message: String, onPin: (String) -> Unit) {
        val editText = EditText(activity)
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
        editText.gravity = Gravity.CENTER
        editText.textSize = 22.0f
        editText.letterSpacing = 0.4f
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        val frameLayout = FrameLayout(activity)
        frameLayout.setPadding(padding, padding, padding, 0)
        frameLayout.addView(editText)
        b_2(activity, 0).f(message).h(frameLayout).e(R.string.ok, PinConfirmListener(onPin, editText, 3)).d(R.string.cancel, null).c()
        editText.requestFocus()
        editText.post(RunnableTask(activity, editText, 2))
    }

    // Unknown kinds fall back to the live key.
    @JvmStatic
    fun lockedKeyFor(kind: String): String = when (kind) {
        "series" -> "parental.locked.series"
        "vod" -> "parental.locked.vod"
        else -> "parental.locked.live"
    }

    /**
     * The check runs in the given lifecycle scope, so it is cancelled with that lifecycle, and
     * onAllowed may then never run.
     */
    @JvmStatic
    fun launchPinCheck(
        activity: Activity,
        preferences: SettingsStore,
        scope: LifecycleCoroutineScope,
        category: String,
        itemId: String?,
        onAllowed: () -> Unit
    ) {
        scope.launch { checkPin(activity, preferences, category, itemId, onAllowed) }
    }

    /** launchPinCheck with a Java no-argument action (the channel browser's ActionCallback). */
    @JvmStatic
    fun launchPinCheck(
        activity: Activity,
        preferences: SettingsStore,
        scope: LifecycleCoroutineScope,
        category: String,
        itemId: String?,
        onAllowed: y3.a_2,
    ) = launchPinCheck(activity, preferences, scope, category, itemId) { onAllowed.invoke() }

    /**
     * An item is locked only if its id is not blank, it has not been unlocked this session, and it
     * is in the stored list for its kind. For example, "12,,40" filters to [12, 40], so "40" is
     * locked but "4" is not.
     */
    suspend fun isLocked(preferences: SettingsStore, category: String, itemId: String?): Boolean {
        if (itemId == null || itemId.isBlank()) return false
        val key = "$category:$itemId"
        if (sessionUnlocked.contains(key)) return false
        val stored = preferences.getSetting(lockedKeyFor(category)) ?: return false
        val list = stored.split(",").filterNot { it.isBlank() }
        return list.contains(itemId)
    }

    // ParentalControlActivity names the screen's jobs as members of this object.

    /** Loads the categories of [category] (it becomes the screen's current tab type). */
    suspend fun loadCategories(activity: com.synolix.nnland.ui.parental.ParentalControlActivity, category: String) {
        // Set first, because loadCategories reads activity.category.
        activity.category = category
        app.parental.loadCategories(activity)
    }

    /** Shows whether a PIN is set and offers set/change and remove accordingly. */
    suspend fun refreshPinUi(activity: com.synolix.nnland.ui.parental.ParentalControlActivity) =
        app.parental.refreshPinUi(activity)
}
