package navigation

import android.app.Activity
import android.content.Intent
import app.browse.ContentType
import com.synolix.nnland.ui.channellist.ChannelListActivity

object NotificationHelper {
    /** Opens the channel list of one kind (live, movies or series). */
    @JvmStatic
    fun open(activity: Activity, kind: ContentType) {
        activity.startActivity(Intent(activity, ChannelListActivity::class.java).putExtra("channel_kind", kind.name))
    }
}
