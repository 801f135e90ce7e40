/*
 * Callback that receives a chosen EpisodeRef and acts on PlayerActivity, with mode choosing
 * between two reactions. Mode 0 plays the stream by id and closes the channel list. Any other mode
 * makes the episode current, refreshes titles and controls, and saves it as the last stream. It
 * then moves the adapter's check mark and starts playback.
 */
package app.player;

import androidx.lifecycle.LifecycleOwnerKt;

import com.synolix.nnland.ui.player.PlayerActivity;

public final class EpisodeSelectHandler implements y3.b_2 {

    public final int mode;

    public final PlayerActivity activity;

    public EpisodeSelectHandler(final PlayerActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        // Unit is returned from every branch, since the callback has no result to give.
        final Object instance = kotlin.Unit.INSTANCE;
        final PlayerActivity activity = this.activity;
        final int mode = this.mode;
        final app.player.EpisodeRef ref = (app.player.EpisodeRef)o;
        switch (mode) {
            case 0: {
                z3.i.e((Object)ref, "ref");
                activity.playStream(ref.id);
                activity.hideChannelList();
                return instance;
            }
            default: {
                z3.i.e((Object)ref, "ref");
                final int id = ref.id;
                // streamId is assigned before the adapter refresh below, which reads
                // activity.streamId.
                activity.streamId = id;
                activity.streamName = ref.title;
                activity.playlistIndex = m3.i.p0(id, activity.playlistIds);
                activity.updateTitles();
                activity.showControls(true);
                // SaveLastStreamCoroutine is started with the activity's lifecycle scope and the
                // new id.
                P4.B_2.n(LifecycleOwnerKt.getLifecycleScope(activity), null, new SaveLastStreamCoroutine(id, activity, null), 3);
                final EpisodeAdapter episodeAdapter = activity.episodeAdapter;
                // The check mark is moved only when an episode adapter exists; a null adapter is
                // skipped.
                if (episodeAdapter != null) {
                    episodeAdapter.setSelectedId(activity.streamId);
                }
                activity.startPlayback();
                activity.hideChannelList();
                return instance;
            }
        }
    }
}
