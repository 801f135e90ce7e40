/*
 * One Function1 serves four callbacks of the play-stream EPG screen, chosen by the id fixed at
 * construction. Id 0 handles a channel tap, 1 offers a reminder for an EPG listing, 2 selects a
 * stream within its category, and any other id handles a category tap. Each branch casts its
 * argument to the type its id expects, so pairing an id with the wrong argument type fails with a
 * ClassCastException. Every branch returns Unit.
 */
package app.livetv;

import android.widget.Toast;

import androidx.lifecycle.V_2;

import com.synolix.nnland.R;
import com.synolix.nnland.data.local.db.entities.LiveCategory;
import com.synolix.nnland.data.local.db.entities.LiveStream;
import com.synolix.nnland.data.remote.dto.EpgListingDto;
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity;

import app.catalog.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import l1.b_2;

public final class PlayStreamEpgActions implements Function1 {
    public final int id;
    public final PlayStreamEpgActivity activity;

    public PlayStreamEpgActions(PlayStreamEpgActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        PlayStreamEpgActivity activity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0:
                LiveStream stream = (LiveStream) obj;
                Intrinsics.checkNotNullParameter(stream, "ch");
                LiveStream currentChannel = activity.getViewModel().getUiState().getValue().currentChannel;
                // Tapping the channel that is already current restarts the player instead of
                // selecting it again. With no current channel, the tapped one is always selected.
                if (currentChannel == null || currentChannel.streamId != stream.streamId) {
                    activity.getViewModel().selectChannel(stream);
                } else {
                    activity.restartPlayer();
                }
                return unit;
            case 1:
                EpgListingDto listing = (EpgListingDto) obj;
                Intrinsics.checkNotNullParameter(listing, "listing");
                PlayStreamEpgActivity activity2 = this.activity;
                Long startMillis = AppUtils.getStartMillis(listing);
                if (startMillis != null) {
                    long startMs = startMillis.longValue();
                    // Only listings that start now or later get a reminder; a past start shows a
                    // toast instead. A listing with no start time does nothing at all.
                    if (startMs >= System.currentTimeMillis()) {
                        LiveStream currentChannel2 = activity2.getViewModel().getUiState().getValue().currentChannel;
                        // With no current channel, no reminder is offered and nothing is shown.
                        if (currentChannel2 != null) {
                            String title = listing.getTitle();
                            String decodedTitle = PlayStreamEpgActivity.decodeText(title == null ? "" : title);
                            // A blank decoded title is displayed as an em dash.
                            String displayTitle = StringsKt.isBlank(decodedTitle) ? "\u2014" : decodedTitle;
                            String description = listing.getDescription();
                            String decodedDescription = PlayStreamEpgActivity.decodeText(description != null ? description : "");
                            Long endMillis = AppUtils.getEndMillis(listing);
                            // A missing end time counts as 0, so the difference comes out negative
                            // and is clamped below. For example, a start of 1,000,000 with no end
                            // gives -1,000,000, which becomes a duration of 0.
                            long endMs = endMillis != null ? endMillis.longValue() : 0L;
                            long durationMs = endMs - startMs;
                            if (durationMs < 0) {
                                durationMs = 0;
                            }
                            b_2 builder = new b_2(activity2, 0);
                            builder.g(R.string.reminder_title);
                            String string = activity2.getString(R.string.reminder_message, displayTitle, currentChannel2.name);
                            builder.a.f = string;
                            // The set button is paired with a ScheduleRecordClickListener holding
                            // the current channel, the displayed title, the decoded description,
                            // the start and the clamped duration. The cancel button is paired with
                            // no listener.
                            builder.e(R.string.reminder_set_button, new ScheduleRecordClickListener(activity2, currentChannel2, displayTitle, decodedDescription, startMs, durationMs)).d(R.string.cancel, null).c();
                        }
                    } else {
                        Toast.makeText(activity2, R.string.reminder_already_started, Toast.LENGTH_SHORT).show();
                    }
                }
                return unit;
            case 2:
                LiveStream stream2 = (LiveStream) obj;
                Intrinsics.checkNotNullParameter(stream2, "ch");
                LiveTvViewModel viewModel = activity.getViewModel();
                String categoryId = stream2.categoryId;
                // The stream's own categoryId is passed along with its id. After the call, the
                // channel list is refreshed and then the selection is updated.
                viewModel.selectStreamInCategory(stream2.streamId, categoryId);
                activity.refreshChannelList();
                activity.updateSelection();
                return unit;
            default:
                LiveCategory cat = (LiveCategory) obj;
                Intrinsics.checkNotNullParameter(cat, "cat");
                CategoryAdapter categoryAdapter = activity.fsCatAdapter;
                // fsCatAdapter is a late-initialised field, so a category tap that arrives before
                // it is assigned throws UninitializedPropertyAccessException.
                if (categoryAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fsCatAdapter");
                    throw null;
                }
                // The category highlight changes right away, before the ChannelListLoader for that
                // category is started.
                categoryAdapter.setSelectedCategory(cat.id);
                P4.B_2.n(V_2.e(activity), null, new ChannelListLoader(activity, cat, null), 3);
                return unit;
        }
    }
}
