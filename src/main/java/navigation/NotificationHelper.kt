package navigation

import android.app.Activity
import android.content.Intent
import app.browse.Category
import com.synolix.nnland.ui.channellist.ChannelListActivity

object NotificationHelper {
    /**
     * Opens the channel list of one kind (live, movies or series): extra channel_kind is the kind's
     * name, which the channel list's view model reads.
     */
    @JvmStatic
    fun open(activity: Activity, kind: Category) {
        activity.startActivity(Intent(activity, ChannelListActivity::class.java).putExtra("channel_kind", kind.name))
    }
}
