/*
 * Turns the stored account expiry setting into one localized line of text and writes it into the
 * categories screen header. load reads the setting once and picks one of three messages: unknown,
 * unlimited or a formatted date. It then sets the header's expiry text view.
 */
package app.backdrops

import app.catalog.AppUtils
import com.synolix.nnland.R
import com.synolix.nnland.ui.categories.CategoriesActivity
import java.util.Date

internal class AccountExpiryLoader(
    private val activity: CategoriesActivity,
) {
    suspend fun load() {
        val expirationText: String

        val expiresRaw = activity.settingsStore().getSetting("account.exp_date")
        val binding = activity.binding
        when {
            expiresRaw.isNullOrBlank() -> {
                expirationText = activity.getString(R.string.user_expiration_date_unknown)
            }
            // The literal strings "null" and "0" both mean there is no expiry, so they show the
            // unlimited message instead of a date.
            expiresRaw == "null" || expiresRaw == "0" -> {
                expirationText = activity.getString(R.string.user_expiration_date_unlimited)
            }
            else -> {
                val timestamp = expiresRaw.toLongOrNull()
                // Text that is not a number, such as "abc", falls back to the unknown message.
                if (timestamp == null) {
                    expirationText = activity.getString(R.string.user_expiration_date_unknown)
                } else {
                    // The stored value is in seconds
                    val millis = timestamp * 1000L
                    val date = Date(millis)
                    val locale = AppUtils.getPrimaryLocale(activity.resources)
                    // The LONG style writes the month out as a word, in the locale that
                    // AppUtils.getPrimaryLocale returns.
                    val formatted = java.text.DateFormat
                        .getDateInstance(java.text.DateFormat.LONG, locale)
                        .format(date)
                    expirationText = activity.getString(R.string.user_expiration_date, formatted)
                }
            }
        }

        binding.header.expiryText.text = expirationText
    }
}
