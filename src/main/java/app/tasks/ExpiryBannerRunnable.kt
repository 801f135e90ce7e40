/*
 * A Runnable that, when run, turns the remaining milliseconds into whole days and shows the home
 * screen's expiry dialog. It adds a Renew button that opens the sign-up link in a browser only
 * when a link was given.
 */
package app.tasks

import android.content.Intent
import android.net.Uri
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.synolix.nnland.R
import com.synolix.nnland.ui.categories.CategoriesActivity

/**
 * The expiry notice of the home screen: days left (or that access has ended), worded for a trial
 * when [isTrial]; with a sign-up URL a Renew button opens it.
 */
class ExpiryBannerRunnable(
    private val activity: CategoriesActivity,
    private val msLeft: Long,
    private val signupUrl: String?,
    private val isTrial: Boolean,
) : Runnable {
    override fun run() {
        // No dialog is built once the activity is finishing.
        if (activity.isFinishing) return
        // Integer division rounds down. For example, 36 hours left gives 1 day, and 20 hours gives
        // 0 and the "today" text.
        val days = (msLeft / DAY_MS).toInt()
        val message = when {
            // This is checked before days, so zero or negative time shows the expired text even
            // though days is also 0.
            msLeft <= 0L -> activity.getString(R.string.expiry_expired)
            days == 0 -> activity.getString(R.string.expiry_today)
            else -> activity.getString(R.string.expiry_days_left, days)
        }
        val builder = MaterialAlertDialogBuilder(activity)
            .setTitle(if (isTrial) R.string.expiry_trial_title else R.string.expiry_title)
            .setMessage(message)
            .setNegativeButton(R.string.close, null)
        if (signupUrl != null) {
            val url = if (signupUrl.startsWith("http://") || signupUrl.startsWith("https://")) signupUrl else "https://$signupUrl"
            builder.setPositiveButton(R.string.expiry_renew) { _, _ ->
                runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
            }
        }
        builder.show()
    }

    private companion object {
        /**
         * 24 × 60 × 60,000 = 86,400,000 ms in one day.
         */
        const val DAY_MS = 24L * 60L * 60_000L
    }
}
