/*
 * Routes each click to one of many behaviours chosen by the integer kind fixed at construction.
 * target is the object the click acts on (an adapter, activity, dialog or callback), and argument
 * is the data it needs (a row item, dialog callback, season string or video id). onClick casts
 * both to the types its branch expects, so a handler built with a kind that does not match its
 * target and argument fails with ClassCastException only when clicked. Many branches hand the row
 * item to a callback held by an adapter. Others dismiss dialogs, switch the player's category,
 * change the series season, open an episode, or launch a YouTube link. ContentAdapter creates
 * kinds 0 and 1 for its channel and programme rows.
 */
package app.catchup;

import app.browse.CategoryAdapter;
import app.browse.CategoryUi;
import app.browse.FavoriteItem;
import app.browse.ItemAdapter;


import app.multiscreen.StreamAdapter;

import P4.B_2;

import app.player.CategoryStreamLoader;
import app.player.EpisodeRef;
import app.player.PlayerEpisodeAdapter;

import app.seriesdetail.EpisodeAdapter;
import app.seriesdetail.SeriesDetailState;
import app.seriesdetail.SeriesDetailViewModel;

import app.auth.PanelAdapter;
import app.auth.PanelItem;

import app.pairing.PairedDevice;

import app.contentlist.SearchResultsAdapter;

import app.livetv.ChannelAdapter;

import app.dialogs.DialogCallback;

import app.interaction.ClickObserver;
import app.interaction.ClickReporter;

import app.ui.callbacks.ClickCallback;

import S4.y_2;

import app.databinding.PlayerBinding;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.V_2;

import com.google.android.material.chip.Chip;
import com.synolix.nnland.data.local.db.entities.AppMessage;
import com.synolix.nnland.data.local.db.entities.LiveCategory;
import com.synolix.nnland.data.local.db.entities.LiveStream;
import com.synolix.nnland.data.remote.dto.EpgListingDto;
import com.synolix.nnland.data.remote.dto.EpisodeDto;
import com.synolix.nnland.ui.player.PlayerActivity;
import com.synolix.nnland.ui.seriesdetail.SeriesDetailActivity;
import com.synolix.nnland.ui.settings.SettingsActivity;
import com.synolix.nnland.ui.voddetail.VodDetailActivity;

import java.util.List;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the onClick branch. The constructor takes it last, so call sites read (target,
     * argument, kind), as in new ClickHandler(this, liveStream, 0).
     */
    public final int kind;
    /**
     * The receiver of the click, whose type depends on kind: ContentAdapter for 0 and 1,
     * PlayerActivity for 13, a String video id for 21.
     */
    public final Object target;
    /**
     * The payload for the branch, which may be null only where the branch checks it, as kinds 4
     * and 6 do.
     */
    public final Object argument;

    public ClickHandler(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object argument = this.argument;
        Object target = this.target;
        switch (this.kind) {
            // ContentAdapter kind 0 binds this with its LiveStream row, and its callback was set
            // from an ActionDispatcher by that constructor.
            case 0:
                ((ActionDispatcher) ((ContentAdapter) target).callback).invoke((LiveStream) argument);
                return;
            // An EPG programme click is forwarded together with the adapter's selection, here a
            // LiveStream; while selection is null the click does nothing.
            case 1:
                ContentAdapter contentAdapter = (ContentAdapter) target;
                LiveStream liveStream = (LiveStream) contentAdapter.selection;
                if (liveStream != null) {
                    EpgListingDto epgListingDto = (EpgListingDto) argument;
                    ResultFunction resultFunction = (ResultFunction) contentAdapter.callback;
                    resultFunction.onProgramClick(epgListingDto, liveStream);
                    return;
                }
                return;
            case 2:
                ((CategoryAdapter) target).onClick.invoke((CategoryUi) argument);
                return;
            case 3:
                ((ItemAdapter) target).onClick.invoke((FavoriteItem) argument);
                return;
            // Kinds 4 and 6 follow the same steps: dismiss the dialog, then run the callback only
            // if one was given, so a null callback just closes it.
            case 4:
                ((h.i) target).dismiss();
                DialogCallback dialogCallback = (DialogCallback) argument;
                if (dialogCallback != null) {
                    dialogCallback.call();
                    return;
                }
                return;
            // Unlike kinds 4 and 6, the action here is not null-checked and runs after the
            // dismiss.
            case 5:
                ((h.i) target).dismiss();
                ((y3.a_2) argument).a();
                return;
            case 6:
                ((h.i) target).dismiss();
                DialogCallback dialogCallback2 = (DialogCallback) argument;
                if (dialogCallback2 != null) {
                    dialogCallback2.call();
                    return;
                }
                return;
            // Kinds 7 and 9 use app.ui.adapters.ItemAdapter rather than the imported app.browse
            // one used by kind 3; kind 7 reads its state field and kind 9 its owner field.
            case 7:
                ((y3.b_2) ((app.ui.adapters.ItemAdapter) target).state).invoke((FavoriteItem) argument);
                return;
            case 8:
                ((PanelAdapter) target).onPanelClick.invoke(((PanelItem) argument).panel);
                return;
            case 9:
                ((ActionDispatcher) ((app.ui.adapters.ItemAdapter) target).owner).invoke((AppMessage) argument);
                return;
            case 10:
                ((ActionDispatcher) ((StreamAdapter) target).callback).invoke((LiveStream) argument);
                return;
            // Here the target itself is the dispatcher that receives the paired device, not an
            // adapter holding one.
            case 11:
                PairedDevice pairedDevice = (PairedDevice) argument;
                ((ActionDispatcher) target).invoke(pairedDevice);
                return;
            case 12:
                ((PlayerEpisodeAdapter) target).onEpisodeClick.invoke((EpisodeRef) argument);
                return;
            // Stores the chosen category id on the activity, marks the matching chip and then
            // starts loading that category's streams.
            case 13:
                LiveCategory liveCategory = (LiveCategory) argument;
                PlayerActivity playerActivity = (PlayerActivity) target;
                String categoryId = liveCategory.id;
                playerActivity.categoryId = categoryId;
                PlayerBinding playerBinding = playerActivity.binding;
                // A null binding means the activity's views are not ready; the branch then ends in
                // a thrown exception instead of touching chips.
                if (playerBinding == null) {
                    z3.i.h("binding");
                    throw null;
                }
                int childCount = playerBinding.categoryChips.getChildCount();
                // Re-reads and rechecks binding on each pass; children that are not Chip are
                // skipped.
                for (int i = 0; i < childCount; i++) {
                    PlayerBinding playerBinding2 = playerActivity.binding;
                    if (playerBinding2 == null) {
                        z3.i.h("binding");
                        throw null;
                    }
                    View childAt = playerBinding2.categoryChips.getChildAt(i);
                    Chip chip = childAt instanceof Chip ? (Chip) childAt : null;
                    if (chip != null) {
                        Object tag = chip.getTag();
                        // A chip's tag counts only when it is a String; any other tag is compared
                        // as null against categoryId.
                        chip.setChecked(z3.i.a(tag instanceof String ? (String) tag : null, categoryId));
                    }
                }
                // The chips are already updated when the CategoryStreamLoader for this activity
                // and category is created.
                B_2.n(V_2.e(playerActivity), null, new CategoryStreamLoader(playerActivity, liveCategory, null), 3);
                return;
            case 14:
                ((ChannelAdapter) target).listener.invoke((LiveStream) argument);
                return;
            case 15:
                ((app.livetv.CategoryAdapter) target).listener.invoke((LiveCategory) argument);
                return;
            case 16:
                ((SearchResultsAdapter) target).owner.invoke((FavoriteItem) argument);
                return;
            case 17:
                ((EpisodeAdapter) target).clickHandler.invoke((EpisodeDto) argument);
                return;
            // Switches the series screen to another season, doing nothing when that season is
            // already the selected one.
            case 18:
                SeriesDetailViewModel viewModel = ((SeriesDetailActivity) target).viewModel.getValue();
                String season = (String) argument;
                z3.i.e(season, "season");
                y_2 state = viewModel.uiState;
                // The compare uses the current state snapshot, so clicking the already selected
                // season leaves its episode list untouched.
                if (!z3.i.a(((SeriesDetailState) state.c()).selectedSeason, season)) {
                    List episodes = (List) viewModel.seasonEpisodes.get(season);
                    // A season missing from seasonEpisodes uses emptyList(), so the state never
                    // receives a null list.
                    List seasonEpisodes = episodes == null ? kotlin.collections.CollectionsKt.emptyList() : episodes;
                    Object current;
                    // Seçili sezonu ve bölümlerini, durum değişmeden yazılana kadar yeniden dener.
                    while (!state.b(current = state.c(), SeriesDetailState.copy$default((SeriesDetailState) current, false, null, null, null, season, seasonEpisodes, null, 79))) {}
                }
                return;
            // Opens the player for an episode; a null title is passed as "" while id and container
            // extension are passed as they are.
            case 19:
                EpisodeDto episodeDto = (EpisodeDto) argument;
                String id = episodeDto.getId();
                String title = episodeDto.getTitle();
                String episodeTitle = title == null ? "" : title;
                String containerExtension = episodeDto.getContainerExtension();
                ((SeriesDetailActivity) target).openPlayer(id, episodeTitle, containerExtension);
                return;
            // target may be null, in which case only the dialog is dismissed; when present the
            // action runs before the dismiss.
            case 20:
                y3.a_2 action = (y3.a_2) target;
                if (action != null) {
                    action.a();
                }
                ((AlertDialog) argument).dismiss();
                return;
            // Builds a YouTube watch URL from the video id in target and asks the system to view
            // it.
            case 21:
                Context context = (VodDetailActivity) argument;
                Uri uri = Uri.parse("https://www.youtube.com/watch?v=".concat((String) target));
                // Any Throwable from startActivity, such as ActivityNotFoundException when no app
                // handles the link, is handed to D0.b_2.s and the click ends quietly.
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    return;
                } catch (Throwable error) {
                    D0.b_2.s(error);
                    return;
                }
            // Every kind above 21 lands here: the wrapped ClickCallback gets the view first, and
            // the ClickReporter is told onEvent(1) afterwards.
            default:
                ClickObserver clickObserver = (ClickReporter) target;
                ((ClickCallback) argument).onClick(view);
                clickObserver.onEvent(1);
                return;
        }
    }
}
