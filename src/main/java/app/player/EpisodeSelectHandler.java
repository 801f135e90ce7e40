package app.player;

import com.synolix.nnland.ui.player.PlayerActivity;

/**
 * Click callback for an EpisodeRef. Mode 0 hands the id to playStream, and other modes switch the
 * activity's current stream in place.
 */
public final class EpisodeSelectHandler implements kotlin.jvm.functions.Function1 {

    public final int mode;

    public final PlayerActivity activity;

    public EpisodeSelectHandler(final PlayerActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        final kotlin.Unit instance = kotlin.Unit.INSTANCE;
        final PlayerActivity activity = this.activity;
        final int mode = this.mode;
        final app.player.EpisodeRef ref = (app.player.EpisodeRef)o;
        switch (mode) {
            case 0: {
                final int companion = PlayerActivity.initialState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)ref, "ref");
                activity.playStream(ref.id);
                activity.hideChannelList();
                return instance;
            }
            default: {
                final int companion = PlayerActivity.initialState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)ref, "ref");
                // The stream fields are set first because the adapter call below reads
                // activity.streamId.
                final int id = ref.id;
                activity.streamId = id;
                activity.streamName = ref.title;
                activity.playlistIndex = kotlin.collections.ArraysKt.indexOf(activity.playlistIds, id);
                activity.updateTitles();
                activity.showControls(true);
                SaveLastStreamCoroutineKt.launchSaveLastStream(activity, id);
                final EpisodeAdapter episodeAdapter = activity.episodeAdapter;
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
