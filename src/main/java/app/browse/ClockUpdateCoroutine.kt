/*
 * Writes the activity's time and date labels until the caller's coroutine is cancelled, which the
 * cancellable delay allows. The locale and both formats are built once, and the 24-hour time is
 * refreshed every 30 seconds, so a new minute can appear up to 30 seconds late.
 */
package app.browse

import app.catalog.AppUtils
import com.synolix.nnland.ui.channellist.ChannelListActivity
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.delay

suspend fun ClockUpdateCoroutine(activity: ChannelListActivity) {
    val locale =
        AppUtils.getPrimaryLocale(
            activity.resources
        )

    val timeFormat =
        SimpleDateFormat("HH:mm", locale)

    val dateFormat =
        DateFormat.getDateInstance(
            DateFormat.MEDIUM,
            locale
        )

    while (true) {

        val now = Date()

        activity.binding.timeText.text =
            timeFormat.format(now)

        activity.binding.dateText.text =
            dateFormat.format(now)

        delay(
            30_000
        )
    }
}
