/*
 * Long-press handler for one slot of the multi-screen activity. An empty slot is opened for
 * picking a stream. A filled slot pauses the engine of every slot and passes the stream's id and
 * name to NotificationHelper.showNowPlaying. It always returns true, which consumes the long
 * press.
 */
package app.multiscreen;

import android.view.View;

import com.synolix.nnland.data.local.db.entities.LiveStream;
import com.synolix.nnland.ui.multi.MultiScreenActivity;
import com.synolix.nnland.ui.player.PlayerActivity;

import helpers.NotificationHelper;

import app.player2.MediaEngine;

public final class StreamLongClickListener implements View.OnLongClickListener {
    public final MultiScreenActivity activity;
    public final int index;

    public StreamLongClickListener(MultiScreenActivity multiScreenActivity, int i) {
        this.activity = multiScreenActivity;
        this.index = i;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        MultiScreenActivity multiScreenActivity = this.activity;
        LiveStream liveStream = multiScreenActivity.streams[this.index];
        if (liveStream == null) {
            multiScreenActivity.openSlot(this.index);
        } else {
            // All engines are paused, not only this slot's; null entries are skipped.
            for (MediaEngine mediaEngine : multiScreenActivity.engines) {
                if (mediaEngine != null) {
                    mediaEngine.pause();
                }
            }
            NotificationHelper.showNowPlaying(multiScreenActivity, liveStream.streamId, liveStream.name);
        }
        return true;
    }
}
