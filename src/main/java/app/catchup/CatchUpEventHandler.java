/*
 * Renders screen states collected from a flow onto one of several activities, chosen by the
 * integer kind fixed at construction: kinds 0 to 10 each map to one activity and any other value
 * maps to the person filmography screen. The emit method casts both the incoming value and the
 * held activity to that kind's types and pushes the state into views, adapters and activity
 * fields; kinds 9 and 10 hand off to the two private render helpers. The handler itself keeps no
 * state beyond kind and target. Facts that must survive between emissions live in fields on the
 * activities, such as started, lastStreamId, hasClockStarted and lastWindowStart. Equality and
 * hashing both go through the MethodReference built by createRenderReference.
 */
package app.catchup;

import android.view.Gravity;
import app.auth.LoginState;
import app.auth.LoginViewModel;
import app.auth.PanelItem;
import app.auth.Session;
import app.backdrops.FocusAnimationListener;
import app.bootstrap.LoadingState;
import app.bootstrap.ReadyState;
import app.bootstrap.SplashDialogListener;
import app.bootstrap.SplashError;
import app.bootstrap.SplashState;
import app.browse.BrowseContentAdapter;
import app.browse.CategorySelectionUpdater;
import app.browse.CategoryUi;
import app.browse.ChannelListState;
import app.browse.ContentLoadRunnable;
import app.catalog.AppUtils;
import app.catalog.HttpError;
import app.catalog.NetworkError;
import com.synolix.nnland.R;
import databinding.CatchUpBinding;
import app.contentupdate.ContentUpdateState;
import app.databinding.FavoritesBinding;
import app.databinding.SharedScreenBinding;
import app.favorites.FavoritesState;
import app.guide.GuideCategory;
import app.guide.GuideState;
import app.guide.TimelineAdapter;
import app.livetv.ChannelUpdateRunnable;
import app.livetv.HistoryInserter;
import app.livetv.PlayStreamState;
import app.livetv.PlayerSetupCoroutine;
import app.player2.MediaEngine;
import app.radio.tasks.RadioState;
import app.rating.PersonFilmographyState;
import app.reflect.MethodReference;
import app.search.SearchRefreshJob;
import app.contentlist.SearchState;
import app.seriesdetail.EpisodeAdapter;
import app.seriesdetail.EpisodeProgress;
import app.seriesdetail.ResumeTarget;
import app.seriesdetail.SeriesDetailPosterLoader;
import app.seriesdetail.SeriesDetailState;
import app.seriesdetail.SeriesDetailViewModel;
import app.seriesdetail.UpdateRunnable;
import app.seriesdetail.WatchStatus;
import app.sorting.ItemComparator;
import app.ui.adapters.ItemAdapter;
import app.ui.callbacks.RunnableAction;
import app.ui.common.DialogHelper;
import app.ui.common.ThemedActivity;
import app.ui.dialog.AlertBuilder;
import androidx.appcompat.content.res.AppCompatResources;
import kotlin.NoWhenBranchMatchedException;
import app.viewbinding.StatusRowBinding;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.synolix.nnland.data.local.db.entities.LiveStream;
import com.synolix.nnland.data.remote.dto.EpgListingDto;
import com.synolix.nnland.data.remote.dto.EpisodeDto;
import com.synolix.nnland.data.remote.dto.SeriesInfoDto;
import com.synolix.nnland.domain.model.BootstrapConfig;
import com.synolix.nnland.domain.model.Panel;
import com.synolix.nnland.ui.catchup.CatchUpActivity;
import com.synolix.nnland.ui.categories.CategoriesActivity;
import com.synolix.nnland.ui.channellist.ChannelListActivity;
import com.synolix.nnland.ui.contentupdate.ContentUpdateActivity;
import com.synolix.nnland.ui.favorites.FavoritesActivity;
import com.synolix.nnland.ui.guide.GuideActivity;
import com.synolix.nnland.ui.login.LoginActivity;
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity;
import com.synolix.nnland.ui.radio.RadioActivity;
import com.synolix.nnland.ui.search.SearchActivity;
import com.synolix.nnland.ui.seriesdetail.SeriesDetailActivity;
import com.synolix.nnland.ui.splash.SplashActivity;
import com.synolix.nnland.ui.tmdb.PersonFilmographyActivity;
import com.synolix.nnland.ui.widget.BrandLoaderView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Collects a screen state and hands it to the render logic of the activity selected by {@code kind}.
 */
public final class CatchUpEventHandler implements FlowCollector {
    /**
     * Selects the render branch in emit and the method reference in createRenderReference. It must
     * match the runtime type of target, otherwise the casts in those branches throw
     * ClassCastException.
     */
    public final int kind;
    /**
     * The screen that every branch casts to its concrete activity type. The same instance is used
     * for all emissions, so activity fields act as memory between successive states.
     */
    public final ThemedActivity target;

    /**
     * Performs no check that kind and target agree; a mismatch only shows up when emit or
     * createRenderReference runs its cast.
     */
    public CatchUpEventHandler(ThemedActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Renders a series detail state in a fixed order: loader and error, then the header metadata
     * and images (only when seriesInfo is present), then the season chips, then the episode list,
     * and finally the resume button. The resume button is worked out from the view model's current
     * episode list and progress. Always returns Unit.INSTANCE.
     */
    private final Object renderSeriesDetail(Object value, Continuation continuation) {
        SeriesDetailState state = (SeriesDetailState) value;
        SeriesDetailActivity activity = (SeriesDetailActivity) target;
        // The loader is tied only to isLoading, so it can stay visible alongside already-rendered
        // content or the error text.
        int loaderVisibility = state.isLoading ? View.VISIBLE : View.GONE;
        activity.binding.loader.setVisibility(loaderVisibility);
        // The error text always shows the same fixed string resource; the contents of state.error
        // only decide whether it is shown.
        if (state.error != null) {
            ((TextView) activity.binding.errorText).setVisibility(View.VISIBLE);
            ((TextView) activity.binding.errorText).setText(R.string.series_load_error);
        } else {
            ((TextView) activity.binding.errorText).setVisibility(View.GONE);
        }
        // With no series info, the title, metadata, backdrop and episode backdrop are left exactly
        // as the previous emission set them. The season, episode and resume sections below still
        // run.
        SeriesInfoDto info = state.seriesInfo;
        if (info != null) {
            // The poster is loaded in a coroutine on the activity's lifecycle scope, so it is
            // cancelled along with that scope. A new launch starts on every emission that carries
            // series info.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new SeriesDetailPosterLoader(activity, info, null));
            // A null or blank name leaves the current title text in place instead of clearing it.
            String name = info.getName();
            if (name != null) {
                if (StringsKt.isBlank(name)) {
                    name = null;
                }
                if (name != null) {
                    activity.binding.titleText.setText(name);
                }
            }
            // The setters receive the raw DTO values, nulls included; any formatting or hiding is
            // up to the activity.
            activity.setRating(info.getRating());
            activity.setYear(info.getReleaseDate());
            activity.setGenre(info.getGenre());
            activity.setCast(info.getCast());
            activity.setPlot(info.getPlot());
            activity.setDirector(info.getDirector());
            Iterable backdropPath = info.getBackdropPath();
            // Stands in for a null backdrop list so the loop below can always iterate.
            Iterable emptyList = CollectionsKt.emptyList();
            // Header image: first non-blank backdrop, then the cover, then the cover passed in the intent.
            String imageUrl = null;
            // Takes the first non-blank entry in list order; for example, the list "", " ",
            // "b.jpg" yields "b.jpg". An empty list, or one where every entry is blank, leaves
            // imageUrl null.
            for (Object path : backdropPath == null ? emptyList : backdropPath) {
                if (!StringsKt.isBlank((String) path)) {
                    imageUrl = (String) path;
                    break;
                }
            }
            // A blank cover is treated as absent, so the intent's "cover" extra is used both when
            // the cover is null and when it is blank.
            if (imageUrl == null) {
                imageUrl = info.getCover();
                if (imageUrl == null || StringsKt.isBlank(imageUrl)) {
                    imageUrl = null;
                }
                if (imageUrl == null) {
                    imageUrl = activity.getIntent().getStringExtra("cover");
                }
            }
            // The intent extra is not filtered above, so it is checked for blankness here. When no
            // usable URL remains, no request is made and the image view keeps whatever it last
            // showed.
            if (imageUrl != null) {
                if (StringsKt.isBlank(imageUrl)) {
                    imageUrl = null;
                }
                if (imageUrl != null) {
                    ImageView backdropImage = activity.binding.backdropImage;
                    ImageLoader imageLoader = Coil.imageLoader(backdropImage.getContext());
                    // Coil shows the same placeholder drawable while loading and on failure, and
                    // crossfades when the image arrives.
                    ImageRequest request = new ImageRequest.Builder(backdropImage.getContext())
                            .data(imageUrl)
                            .target(backdropImage)
                            .placeholder(R.drawable.poster_placeholder)
                            .error(R.drawable.poster_placeholder)
                            .crossfade(true)
                            .build();
                    imageLoader.enqueue(request);
                }
            }
            // Episode rows use the first non-blank backdrop, else the cover from the intent.
            Iterable backdropPath1 = info.getBackdropPath();
            String episodeBackdrop = null;
            // This second search repeats the backdrop scan but skips info.getCover(). When no
            // backdrop is usable it goes straight to the intent's "cover" extra, which can be null
            // or blank.
            for (Object path : backdropPath1 != null ? backdropPath1 : emptyList) {
                if (!StringsKt.isBlank((String) path)) {
                    episodeBackdrop = (String) path;
                    break;
                }
            }
            if (episodeBackdrop == null) {
                episodeBackdrop = activity.getIntent().getStringExtra("cover");
            }
            // The adapter is only told to rebind when the URL actually changes, so repeated
            // emissions with the same backdrop do not redraw every row.
            if (!Objects.equals(episodeBackdrop, activity.adapter.backdropUrl)) {
                EpisodeAdapter episodeAdapter = activity.adapter;
                episodeAdapter.backdropUrl = episodeBackdrop;
                episodeAdapter.notifyItemRangeChanged(0, episodeAdapter.getItemCount());
            }
        }
        // Chips are rebuilt only when the chip count differs from the season count. If the counts
        // match, the existing chips and their click listeners are kept and only their checked
        // state is refreshed below.
        int childCount = activity.binding.seasonChips.getChildCount();
        List seasons = state.seasons;
        if (childCount != seasons.size()) {
            activity.binding.seasonChips.removeAllViews();
            // Clipping is switched off on the chip group and, when it is a ViewGroup, on its
            // direct parent, so chip drawing is not cut off at their bounds or padding.
            activity.binding.seasonChips.setClipChildren(false);
            activity.binding.seasonChips.setClipToPadding(false);
            ViewParent parent = activity.binding.seasonChips.getParent();
            ViewGroup group;
            if (parent instanceof ViewGroup) {
                group = (ViewGroup) parent;
            } else {
                group = null;
            }
            if (group != null) {
                group.setClipToPadding(false);
            }
            // Converts 2 dp to pixels for the focus listener; for example, a density of 2.0 gives
            // a value of 4.0.
            float focusLift = activity.getResources().getDisplayMetrics().density * 2.0F;
            for (String season : (List<String>) seasons) {
                Chip chip = new Chip(activity, null);
                // The season label is inserted into the chip text through a format string
                // resource.
                chip.setText(activity.getString(R.string.series_season_chip, season));
                chip.setCheckable(true);
                chip.setClickable(true);
                chip.setFocusable(true);
                Context context = chip.getContext();
                // The chip outline takes the theme's colorPrimary, resolved from the chip's own
                // context.
                chip.setChipStrokeColor(ColorStateList.valueOf(AppUtils.themeColor(context, R.attr.colorPrimary)));
                // Each chip's listener holds its season label, passed with selector 18 to
                // ScreenClickListener.
                chip.setOnClickListener(new ScreenClickListener(activity, season, 18));
                chip.setOnFocusChangeListener(new FocusAnimationListener(focusLift, 1));
                activity.binding.seasonChips.addView(chip);
            }
        }
        int chipCount = activity.binding.seasonChips.getChildCount();
        // Chips are matched to seasons by position. This works because they were added in list
        // order. getOrNull returns null for an index past the end of the list, which leaves any
        // such chip unchecked.
        for (int index = 0; index < chipCount; index++) {
            View childAt = activity.binding.seasonChips.getChildAt(index);
            Chip chip;
            if (childAt instanceof Chip) {
                chip = (Chip) childAt;
            } else {
                chip = null;
            }
            if (chip != null) {
                // A chip is checked when its season string equals selectedSeason. A null
                // selectedSeason leaves every chip unchecked, because each season in the list is
                // non-null.
                chip.setChecked(Objects.equals((String) CollectionsKt.getOrNull(seasons, index), state.selectedSeason));
            }
        }
        // Progress is set before submitList so that rows bound after the list update already see
        // the new progress map.
        activity.adapter.progress = state.progress;
        activity.adapter.submitList(state.episodes, new UpdateRunnable(activity, 1));
        // The resume target is computed from the view model's own episode list and the current
        // value of its state flow, not from the emitted state. A newer state may therefore already
        // be reflected here.
        SeriesDetailViewModel viewModel = activity.viewModel.getValue();
        ArrayList episodes = viewModel.episodeList();
        // Resume target: the episode in progress, else the one after the last watched, else the first.
        ResumeTarget resume;
        if (!episodes.isEmpty()) {
            // Progress is looked up by the episode id parsed as an int. An id that does not parse,
            // or has no entry, gives a null status and never matches below.
            Map progress = viewModel.state.getValue().progress;
            Pair inProgress = null;
            // Finds the first episode in list order whose status is InProgress. The list holds
            // pairs of season number and episode.
            for (Object item : episodes) {
                Integer episodeId = StringsKt.toIntOrNull(((EpisodeDto) ((Pair) item).getSecond()).getId());
                EpisodeProgress entry;
                WatchStatus status;
                if (episodeId != null && (entry = (EpisodeProgress) progress.get(episodeId.intValue())) != null) {
                    status = entry.status;
                } else {
                    status = null;
                }
                if (status == WatchStatus.InProgress) {
                    inProgress = (Pair) item;
                    break;
                }
            }
            if (inProgress != null) {
                int season = ((Number) inProgress.getFirst()).intValue();
                EpisodeDto episode = (EpisodeDto) inProgress.getSecond();
                Integer episodeId = StringsKt.toIntOrNull(episode.getId());
                EpisodeProgress entry;
                if (episodeId != null) {
                    entry = (EpisodeProgress) progress.get(episodeId.intValue());
                } else {
                    entry = null;
                }
                // Fraction and position fall back to 0 when no progress entry is found for the
                // episode id.
                resume = new ResumeTarget(season, episode, entry != null ? entry.fraction : 0.0F,
                        entry != null ? entry.positionMs : 0L);
            } else {
                // Scans backwards from the end of the list to find the latest episode marked
                // Watched. After previous() returns an element, nextIndex() equals that element's
                // index. For example, with five episodes where index 2 is the last watched one,
                // lastWatched becomes 2.
                ListIterator iterator = episodes.listIterator(episodes.size());
                int lastWatched;
                while (true) {
                    if (!iterator.hasPrevious()) {
                        lastWatched = -1;
                        break;
                    }
                    Integer episodeId = StringsKt.toIntOrNull(((EpisodeDto) ((Pair) iterator.previous()).getSecond()).getId());
                    EpisodeProgress entry;
                    WatchStatus status;
                    if (episodeId != null && (entry = (EpisodeProgress) progress.get(episodeId.intValue())) != null) {
                        status = entry.status;
                    } else {
                        status = null;
                    }
                    if (status == WatchStatus.Watched) {
                        lastWatched = iterator.nextIndex();
                        break;
                    }
                }
                // If nothing has been watched, the first episode is offered. This uses the
                // two-argument ResumeTarget constructor, so no fraction or position is passed.
                if (lastWatched < 0) {
                    resume = new ResumeTarget(((Number) ((Pair) CollectionsKt.first(episodes)).getFirst()).intValue(),
                            (EpisodeDto) ((Pair) CollectionsKt.first(episodes)).getSecond());
                } else {
                    int nextIndex = lastWatched + 1;
                    // The episode after the last watched one is offered. If the last watched
                    // episode is also the last in the list, there is no target and the button is
                    // hidden.
                    if (nextIndex < episodes.size()) {
                        Pair next = (Pair) episodes.get(nextIndex);
                        int season = ((Number) next.getFirst()).intValue();
                        EpisodeDto episode = (EpisodeDto) next.getSecond();
                        resume = new ResumeTarget(season, episode);
                    } else {
                        resume = null;
                    }
                }
            }
        } else {
            resume = null;
        }
        // The resume button is hidden whenever there are no episodes or every episode up to the
        // end has been watched.
        if (resume == null) {
            ((MaterialButton) activity.binding.resumeButton).setVisibility(View.GONE);
        } else {
            EpisodeDto episode = resume.episode;
            Integer episodeNum = episode.getEpisodeNum();
            // A missing episode number is shown as 0.
            int episodeNumber = episodeNum != null ? episodeNum.intValue() : 0;
            // Builds a season and episode code padded to two digits; for example, season 1 episode
            // 5 gives "S01E05". Larger numbers keep all their digits, so season 123 gives
            // "S123E05".
            String code = String.format("S%02dE%02d", Integer.valueOf(resume.season), Integer.valueOf(episodeNumber));
            long positionMs = resume.positionMs;
            String label;
            if (positionMs > 0L) {
                // Splits the saved position into hours, minutes and seconds. For example, 3725000
                // ms gives 3725 s, which is 1 h 2 min 5 s, shown as "1:02:05". 125000 ms gives
                // "2:05", because the hours part is omitted when it is zero.
                long totalSeconds = positionMs / 1000;
                long hours = totalSeconds / 3600;
                long minutes = totalSeconds % 3600 / 60;
                long seconds = totalSeconds % 60;
                label = activity.getString(R.string.series_resume_at,
                        hours > 0L
                        ? String.format("%d:%02d:%02d", Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds))
                        : String.format("%d:%02d", Long.valueOf(minutes), Long.valueOf(seconds)),
                        code);
            } else {
                label = activity.getString(R.string.series_resume, code);
            }
            activity.binding.resumeButton.setText(label);
            ((MaterialButton) activity.binding.resumeButton).setVisibility(View.VISIBLE);
            // The click listener carries the chosen episode with selector 19, and replaces any
            // listener set by an earlier emission.
            ScreenClickListener listener = new ScreenClickListener(activity, episode, 19);
            activity.binding.resumeButton.setOnClickListener(listener);
        }
        return Unit.INSTANCE;
    }

    /**
     * Reacts to the three splash states. LoadingState updates the loader and status text.
     * ReadyState routes once to the next screen and finishes the splash. SplashError opens a
     * retry/close dialog. Any other SplashState subtype throws NoWhenBranchMatchedException.
     */
    private final Object handleSplashState(Object value, Continuation continuation) {
        SplashState state = (SplashState) value;
        SplashActivity splashActivity = (SplashActivity) target;
        Intent shortcutIntent = null;
        // Loading hides the error panel, so a retry after an error returns the screen to its
        // loading look.
        if (state instanceof LoadingState) {
            ((BrandLoaderView) splashActivity.binding.loader).setVisibility(View.VISIBLE);
            ((TextView) splashActivity.binding.statusText).setText(R.string.login_in_progress);
            ((LinearLayout) splashActivity.binding.errorPanel).setVisibility(View.GONE);
        } else if (state instanceof ReadyState) {
            ReadyState ready = (ReadyState) state;
            // The started flag on the activity means only the first ReadyState starts activities
            // and finishes the splash; any later ReadyState emissions do nothing.
            if (!splashActivity.started) {
                splashActivity.started = true;
                // A logged-in user always gets the categories screen first; a shortcut screen, if
                // any, is started after it, so it opens on top.
                if (ready.loggedIn) {
                    splashActivity.startActivity(new Intent(splashActivity, CategoriesActivity.class));
                    Intent launchIntent = splashActivity.getIntent();
                    String shortcut;
                    if (launchIntent != null) {
                        shortcut = launchIntent.getStringExtra("goplay.shortcut");
                    } else {
                        shortcut = null;
                    }
                    if (shortcut != null) {
                        // Each known shortcut value maps to one screen and its extras. An unknown
                        // value, or no "goplay.shortcut" extra at all, starts only the categories
                        // screen.
                        switch (shortcut) {
                            case "favorites":
                                shortcutIntent = new Intent(splashActivity, FavoritesActivity.class);
                                break;
                            case "series":
                                shortcutIntent = new Intent(splashActivity, ChannelListActivity.class).putExtra("channel_kind", "SERIES");
                                break;
                            case "vod_recent":
                                shortcutIntent = new Intent(splashActivity, ChannelListActivity.class).putExtra("channel_kind", "VOD")
                                        .putExtra("channel_initial_category", "__recent_added__");
                                break;
                            case "vod":
                                shortcutIntent = new Intent(splashActivity, ChannelListActivity.class).putExtra("channel_kind", "VOD");
                                break;
                            case "live":
                                shortcutIntent = new Intent(splashActivity, ChannelListActivity.class).putExtra("channel_kind", "LIVE");
                                break;
                            case "radio":
                                shortcutIntent = new Intent(splashActivity, RadioActivity.class);
                                break;
                            case "series_latest":
                                shortcutIntent = new Intent(splashActivity, ChannelListActivity.class).putExtra("channel_kind", "SERIES")
                                        .putExtra("channel_initial_category", "__latest_episodes__");
                                break;
                            default:
                                break;
                        }
                    }
                    if (shortcutIntent != null) {
                        splashActivity.startActivity(shortcutIntent);
                    }
                } else {
                    // When the user is not logged in, the portal list is flattened into four
                    // parallel string arrays for the login screen. Index i in names, ids, hosts
                    // and schemes describes the same panel only if getPortals() returns the same
                    // order on each of the four calls.
                    BootstrapConfig config = ready.config;
                    Bundle bundle = new Bundle();
                    Iterable portals = config.getPortals();
                    ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(portals, 10));
                    for (Panel panel : (Iterable<Panel>) portals) {
                        names.add(panel.getName());
                    }
                    bundle.putStringArray("names", (String[]) names.toArray(new String[0]));
                    Iterable portals1 = config.getPortals();
                    ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(portals1, 10));
                    for (Panel panel : (Iterable<Panel>) portals1) {
                        ids.add(panel.getId());
                    }
                    bundle.putStringArray("ids", (String[]) ids.toArray(new String[0]));
                    Iterable portals2 = config.getPortals();
                    ArrayList hosts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(portals2, 10));
                    for (Panel panel : (Iterable<Panel>) portals2) {
                        hosts.add(panel.getHost());
                    }
                    bundle.putStringArray("hosts", (String[]) hosts.toArray(new String[0]));
                    Iterable portals3 = config.getPortals();
                    ArrayList schemes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(portals3, 10));
                    for (Panel panel : (Iterable<Panel>) portals3) {
                        schemes.add(panel.getScheme());
                    }
                    bundle.putStringArray("schemes", (String[]) schemes.toArray(new String[0]));
                    // The default portal id goes in as a plain string beside the arrays; the login
                    // screen has to match it against the ids array.
                    bundle.putString("default_id", config.getDefaultPortalId());
                    // The bundle travels under "extra.bootstrap", and the session-invalid flag is
                    // passed separately so the login screen can react to it.
                    Intent intent = new Intent(splashActivity, LoginActivity.class).putExtra("extra.bootstrap", bundle)
                            .putExtra("extra.session_invalid", ready.sessionInvalid);
                    splashActivity.startActivity(intent);
                }
                // The splash finishes after either route so that going back does not return to it.
                splashActivity.finish();
            }
        } else {
            // The state types are checked as an exhaustive set; a subtype outside the three
            // handled ones fails loudly.
            if (!(state instanceof SplashError)) {
                throw new NoWhenBranchMatchedException();
            }
            AppUtils error = ((SplashError) state).error;
            String title;
            String message;
            // Network errors and HTTP errors get their own title and message; every other error
            // type falls back to the generic error strings.
            if (error instanceof NetworkError) {
                title = splashActivity.getString(R.string.error_network_title);
                message = splashActivity.getString(R.string.splash_network_error);
            } else if (error instanceof HttpError) {
                title = splashActivity.getString(R.string.http_error_title);
                message = splashActivity.getString(R.string.splash_server_error);
            } else {
                title = splashActivity.getString(R.string.error_title);
                message = splashActivity.getString(R.string.error_unknown_message);
            }
            // The dialog cannot be dismissed by cancelling, so the user must pick retry or close.
            // Each button gets a SplashDialogListener with selector 0 or 1, and a new dialog is
            // built for every SplashError emission.
            new AlertBuilder(splashActivity).setTitle(title).setMessage(message).setNotCancelable()
                    .setPositiveButton(R.string.common_retry, new SplashDialogListener(splashActivity, 0))
                    .setNegativeButton(R.string.close, new SplashDialogListener(splashActivity, 1)).show();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a MethodReference that pairs the target activity with the JVM descriptor of that
     * activity's render method for this kind. Kinds 0 to 10 are listed explicitly; every other
     * value maps to the person filmography activity. The cast throws if target is not of the
     * expected type.
     */
    public final MethodReference createRenderReference() {
        switch (kind) {
            case 0:
                return new MethodReference((CatchUpActivity) target, CatchUpActivity.class,
                        "render(Lcom/synolix/nnland/ui/catchup/CatchUpViewModel$State;)V");
            case 1:
                return new MethodReference((ChannelListActivity) target, ChannelListActivity.class,
                        "render(Lcom/synolix/nnland/ui/channellist/ChannelListViewModel$State;)V");
            case 2:
                return new MethodReference((ContentUpdateActivity) target, ContentUpdateActivity.class,
                        "render(Lcom/synolix/nnland/ui/contentupdate/ContentUpdateViewModel$State;)V");
            case 3:
                return new MethodReference((FavoritesActivity) target, FavoritesActivity.class,
                        "render(Lcom/synolix/nnland/ui/favorites/FavoritesViewModel$State;)V");
            case 4:
                return new MethodReference((GuideActivity) target, GuideActivity.class,
                        "render(Lcom/synolix/nnland/ui/guide/GuideViewModel$State;)V");
            case 5:
                return new MethodReference((LoginActivity) target, LoginActivity.class,
                        "render(Lcom/synolix/nnland/ui/login/LoginViewModel$State;)V");
            case 6:
                return new MethodReference((PlayStreamEpgActivity) target, PlayStreamEpgActivity.class,
                        "render(Lcom/synolix/nnland/ui/playstream/PlayStreamEpgViewModel$State;)V");
            case 7:
                return new MethodReference((RadioActivity) target, RadioActivity.class,
                        "render(Lcom/synolix/nnland/ui/radio/RadioViewModel$State;)V");
            case 8:
                return new MethodReference((SearchActivity) target, SearchActivity.class,
                        "render(Lcom/synolix/nnland/ui/search/SearchViewModel$State;)V");
            case 9:
                return new MethodReference((SeriesDetailActivity) target, SeriesDetailActivity.class,
                        "render(Lcom/synolix/nnland/ui/seriesdetail/SeriesDetailViewModel$State;)V");
            case 10:
                return new MethodReference((SplashActivity) target, SplashActivity.class,
                        "render(Lcom/synolix/nnland/ui/splash/SplashViewModel$State;)V");
            // The default branch also catches kind values outside 0 to 10, in the same way emit's
            // default branch does.
            default:
                return new MethodReference((PersonFilmographyActivity) target, PersonFilmographyActivity.class,
                        "render(Lcom/synolix/nnland/ui/tmdb/PersonFilmographyViewModel$State;)V");
        }
    }

    /**
     * Every kind uses the same test. The other object must be a CatchUpEventHandler, and both
     * handlers' render references must be equal. Each reference is built from that handler's own
     * kind and target, so building it can throw when kind and target do not match.
     */
    @Override
    public final boolean equals(Object value) {
        switch (kind) {
            case 0:
                return value instanceof FlowCollector && value instanceof CatchUpEventHandler ? createRenderReference().equals(((CatchUpEventHandler) value).createRenderReference()) : false;
            case 1:
                return value instanceof FlowCollector && value instanceof CatchUpEventHandler ? createRenderReference().equals(((CatchUpEventHandler) value).createRenderReference()) : false;
            case 2:
                return value instanceof FlowCollector && value instanceof CatchUpEventHandler ? createRenderReference().equals(((CatchUpEventHandler) value).createRenderReference()) : false;
            case 3:
                return value instanceof FlowCollector && value instanceof CatchUpEventHandler ? createRenderReference().equals(((CatchUpEventHandler) value).createRenderReference()) : false;
            case 4:
                return value instanceof FlowCollector && value instanceof CatchUpEventHandler ? createRenderReference().equals(((CatchUpEventHandler) value).createRenderReference()) : false;
            case 5:
                return value instanceof FlowCollector && value instanceof CatchUpEventHandler ? createRenderReference().equals(((CatchUpEventHandler) value).createRenderReference()) : false;
            case 6:
                return value instanceof FlowCollector && value instanceof CatchUpEventHandler ? createRenderReference().equals(((CatchUpEventHandler) value).createRenderReference()) : false;
            case 7:
                return value instanceof FlowCollector && value instanceof CatchUpEventHandler ? createRenderReference().equals(((CatchUpEventHandler) value).createRenderReference()) : false;
            case 8:
                return value instanceof FlowCollector && value instanceof CatchUpEventHandler ? createRenderReference().equals(((CatchUpEventHandler) value).createRenderReference()) : false;
            case 9:
                return value instanceof FlowCollector && value instanceof CatchUpEventHandler ? createRenderReference().equals(((CatchUpEventHandler) value).createRenderReference()) : false;
            case 10:
                return value instanceof FlowCollector && value instanceof CatchUpEventHandler ? createRenderReference().equals(((CatchUpEventHandler) value).createRenderReference()) : false;
            default:
                return value instanceof FlowCollector && value instanceof CatchUpEventHandler ? createRenderReference().equals(((CatchUpEventHandler) value).createRenderReference()) : false;
        }
    }

    /**
     * The hash comes from the same render reference that equals compares, so two handlers that
     * equal treats as the same give the same hash, as long as MethodReference's own equals and
     * hashCode agree.
     */
    @Override
    public final int hashCode() {
        switch (kind) {
            case 0:
                return createRenderReference().hashCode();
            case 1:
                return createRenderReference().hashCode();
            case 2:
                return createRenderReference().hashCode();
            case 3:
                return createRenderReference().hashCode();
            case 4:
                return createRenderReference().hashCode();
            case 5:
                return createRenderReference().hashCode();
            case 6:
                return createRenderReference().hashCode();
            case 7:
                return createRenderReference().hashCode();
            case 8:
                return createRenderReference().hashCode();
            case 9:
                return createRenderReference().hashCode();
            case 10:
                return createRenderReference().hashCode();
            default:
                return createRenderReference().hashCode();
        }
    }

    /**
     * Called once for each value the flow delivers. Branches on kind, casts value and target to
     * that screen's types, applies the state to the views, and returns Unit.INSTANCE. Kinds 9 and
     * 10 return whatever their helper method returns.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Shared fallback text used where a title or name is null in the playback and filmography
        // branches.
        String string = "";
        Unit result = Unit.INSTANCE;
        ThemedActivity screen = target;
        int visible = View.VISIBLE;
        // Each case returns on its own, so no case falls through into the next.
        switch (kind) {
            case 0:
                {
                    int hintVisibility = View.GONE;
                    CatchUpState state = (CatchUpState) value;
                    CatchUpActivity activity = (CatchUpActivity) screen;
                    ContentAdapter channelAdapter = activity.channelAdapter;
                    List channels = state.channels;
                    LiveStream selected = state.selected;
                    Integer selectedId;
                    if (selected != null) {
                        selectedId = selected.streamId;
                    } else {
                        selectedId = null;
                    }
                    Map categories = state.categories;
                    ArrayList items = channelAdapter.items;
                    // The change check runs before the adapter's list is cleared, because items is
                    // the list being compared; after clear() it would no longer match channels.
                    // The check covers three things: the channel list, the selected stream id, and
                    // the category lookup map.
                    boolean changed = !(Objects.equals(items, channels) && Objects.equals(selectedId, (Integer) channelAdapter.selection)
                            && categories.equals((Map) channelAdapter.lookup));
                    // The adapter's list is refilled on every emission, but a full rebind only
                    // happens when one of the three checked values differed.
                    items.clear();
                    items.addAll(channels);
                    channelAdapter.selection = selectedId;
                    channelAdapter.lookup = categories;
                    if (changed) {
                        channelAdapter.notifyDataSetChanged();
                    }
                    CatchUpBinding binding = activity.binding;
                    // The empty message follows the channel list only; it does not depend on
                    // whether a channel is selected.
                    int emptyVisibility = state.channels.isEmpty() ? View.VISIBLE : View.GONE;
                    binding.emptyText.setVisibility(emptyVisibility);
                    if (selected != null) {
                        activity.binding.channelName.setText(selected.name);
                    } else {
                        activity.binding.channelName.setText("");
                    }
                    boolean isLoadingPrograms = state.isLoadingPrograms;
                    int loaderVisibility = isLoadingPrograms ? View.VISIBLE : View.GONE;
                    activity.binding.loader.setVisibility(loaderVisibility);
                    ContentAdapter programAdapter = activity.programAdapter;
                    List programs = state.programs;
                    ArrayList programItems = programAdapter.items;
                    programItems.clear();
                    programItems.addAll(programs);
                    // The program adapter gets the whole selected LiveStream (null when nothing is
                    // selected) and is rebound on every emission.
                    programAdapter.selection = selected;
                    programAdapter.notifyDataSetChanged();
                    TextView programHint = activity.binding.programHint;
                    // The hint has three outcomes. With no channel selected it asks the user to
                    // pick one. With a channel selected, programs not loading and the list empty,
                    // it says there are no programs. In every other case, including while programs
                    // are loading, it is hidden.
                    if (selected == null) {
                        programHint.setText(R.string.catchup_pick_channel);
                        hintVisibility = View.VISIBLE;
                    } else if (!isLoadingPrograms && programs.isEmpty()) {
                        ((TextView) activity.binding.programHint).setText(R.string.catchup_no_programs);
                        hintVisibility = View.VISIBLE;
                    }
                    programHint.setVisibility(hintVisibility);
                    return result;
                }
            case 1:
                {
                    ChannelListState state = (ChannelListState) value;
                    ChannelListActivity activity = (ChannelListActivity) screen;
                    // Category focus is requested only when the activity has no pending focus and
                    // there is at least one category. CategorySelectionUpdater applies it once the
                    // list diff has been committed.
                    boolean focusCategory = !activity.pendingFocus && !state.categories.isEmpty();
                    ListAdapter categoryAdapter = activity.categoryAdapter;
                    categoryAdapter.submitList(state.categories, new CategorySelectionUpdater(activity, state, focusCategory));
                    View searchContainer = activity.searchContainer;
                    String selectedCategoryId = state.selectedCategoryId;
                    // The id and name lists and the title are updated only when the activity has a
                    // search container; otherwise they keep their previous contents.
                    if (searchContainer != null) {
                        ArrayList categoryIds = activity.categoryIds;
                        categoryIds.clear();
                        Iterable categories = state.categories;
                        ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
                        for (CategoryUi category : (Iterable<CategoryUi>) categories) {
                            ids.add(category.id);
                        }
                        categoryIds.addAll(ids);
                        ArrayList categoryNames = activity.categoryNames;
                        categoryNames.clear();
                        ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
                        for (CategoryUi category : (Iterable<CategoryUi>) categories) {
                            names.add(category.name);
                        }
                        categoryNames.addAll(names);
                        CategoryUi selectedCategory = null;
                        for (CategoryUi category : (Iterable<CategoryUi>) categories) {
                            if (Objects.equals(category.id, selectedCategoryId)) {
                                selectedCategory = category;
                                break;
                            }
                        }
                        String title;
                        // The title is the name of the category whose id matches
                        // selectedCategoryId. If no category matches, or its name is null, the
                        // title comes from the string resource of the view model's kind.
                        if (selectedCategory == null || (title = selectedCategory.name) == null) {
                            title = activity.getString(activity.getViewModel().kind.titleRes);
                        }
                        TextView titleView = activity.titleView;
                        if (titleView != null) {
                            titleView.setText(title);
                        }
                    }
                    BrowseContentAdapter contentAdapter = activity.contentAdapter;
                    Set favoriteIds = state.favoriteIds;
                    // When the favorites set changes, all visible rows are rebound with the "fav"
                    // payload, which allows a partial rebind rather than a full one.
                    boolean unchanged = Objects.equals(contentAdapter.favoriteIds, favoriteIds);
                    contentAdapter.favoriteIds = favoriteIds;
                    if (!unchanged) {
                        contentAdapter.notifyItemRangeChanged(0, contentAdapter.getItemCount(), "fav");
                    }
                    List items = state.items;
                    // While a scroll is pending, the items are shown in an order given by
                    // ItemComparator with argument 2. sortedWith returns a new list, so
                    // state.items itself is not reordered.
                    if (activity.pendingScroll) {
                        items = CollectionsKt.sortedWith(items, new ItemComparator(2));
                    }
                    // Whether the category changed is measured against the activity's
                    // lastCategoryId, which this branch does not update. The result is handed to
                    // ContentLoadRunnable, which runs after the adapter commits the new list.
                    boolean categoryChanged = !Objects.equals(selectedCategoryId, activity.lastCategoryId);
                    activity.contentAdapter.submitList(items, new ContentLoadRunnable(categoryChanged, activity, state, items));
                    int loaderVisibility = state.isLoading ? View.VISIBLE : View.GONE;
                    activity.binding.loader.setVisibility(loaderVisibility);
                    return result;
                }
            case 2:
                {
                    ContentUpdateState state = (ContentUpdateState) value;
                    ContentUpdateActivity activity = (ContentUpdateActivity) screen;
                    // The shared binding reuses fields across layouts, so the first, second and
                    // third status rows are read from liveRowOrEmptyText, vodRow and
                    // epgRowOrPersonName.
                    StatusRowBinding liveRow = (StatusRowBinding) activity.binding.liveRowOrEmptyText;
                    String liveLabel = activity.getString(R.string.content_update_live);
                    activity.bindStatusRow(liveRow, state.liveStatus, liveLabel, R.drawable.ic_tv_channels_24);
                    StatusRowBinding vodRow = (StatusRowBinding) activity.binding.vodRow;
                    String vodLabel = activity.getString(R.string.content_update_vod);
                    activity.bindStatusRow(vodRow, state.vodStatus, vodLabel, R.drawable.ic_home_movies);
                    // The third row is bound to state.epgStatus but shows the series label and
                    // series icon.
                    StatusRowBinding epgRow = (StatusRowBinding) activity.binding.epgRowOrPersonName;
                    String epgLabel = activity.getString(R.string.content_update_series);
                    activity.bindStatusRow(epgRow, state.epgStatus, epgLabel, R.drawable.ic_home_series);
                    CircularProgressIndicator progressIndicator = (CircularProgressIndicator) activity.binding.progressOrSeriesList;
                    int progress = state.progress;
                    ContentUpdateActivity.setProgress(progress, progressIndicator);
                    // The percent text is the raw progress value followed by a percent sign; for
                    // example, 42 gives "42%". No clamping is applied.
                    String percent = progress + "%";
                    activity.binding.percentOrSeriesHeader.setText(percent);
                    String errorMessage = state.error;
                    // The error panel is only ever made visible here; a later state without an
                    // error does not hide it.
                    if (errorMessage != null) {
                        activity.binding.errorPanelOrProgress.setVisibility(View.VISIBLE);
                        activity.binding.errorOrMoviesHeader.setText(errorMessage);
                    }
                    // Once the update reports it has finished, the activity's action with selector
                    // 6 is posted on the root view with a 700 ms delay.
                    if (state.finished) {
                        RunnableAction finishAction = new RunnableAction(6, activity);
                        ((ConstraintLayout) activity.binding.root).postDelayed(finishAction, 700L);
                    }
                    return result;
                }
            case 3:
                {
                    FavoritesState state = (FavoritesState) value;
                    FavoritesActivity activity = (FavoritesActivity) screen;
                    activity.liveAdapter.setItems(state.live);
                    List vodItems = state.vod;
                    activity.vodAdapter.setItems(vodItems);
                    List seriesItems = state.series;
                    activity.seriesAdapter.setItems(seriesItems);
                    FavoritesBinding binding = activity.binding;
                    List liveItems = state.live;
                    // applySection receives the header, list and empty view of one section
                    // together with whether that section has no items, and each of the three
                    // sections is handled the same way.
                    FavoritesActivity.applySection(binding.liveHeader, binding.liveList,
                            binding.liveEmpty, liveItems.isEmpty());
                    FavoritesBinding binding2 = activity.binding;
                    FavoritesActivity.applySection(binding2.vodHeader, binding2.vodList,
                            binding2.vodEmpty, vodItems.isEmpty());
                    FavoritesBinding binding3 = activity.binding;
                    FavoritesActivity.applySection(binding3.seriesHeader, binding3.seriesList,
                            binding3.seriesEmpty, seriesItems.isEmpty());
                    // The page-wide empty view is shown only when the live, VOD and series lists
                    // are all empty.
                    boolean allEmpty = liveItems.isEmpty() && vodItems.isEmpty() && seriesItems.isEmpty();
                    int emptyVisibility = allEmpty ? View.VISIBLE : View.GONE;
                    activity.binding.emptyView.setVisibility(emptyVisibility);
                    return result;
                }
            case 4:
                {
                    GuideState state = (GuideState) value;
                    GuideActivity activity = (GuideActivity) screen;
                    int loaderVisibility = state.isLoading ? View.VISIBLE : View.GONE;
                    ((BrandLoaderView) activity.binding.loader).setVisibility(loaderVisibility);
                    ItemAdapter catAdapter = activity.catAdapter;
                    List categories = state.categories;
                    // The adapter is given fresh GuideCategory objects carrying the same id and
                    // name, rather than the instances held by the state.
                    ArrayList categoryCopies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
                    for (GuideCategory category : (List<GuideCategory>) categories) {
                        String id = category.id;
                        String name = category.name;
                        categoryCopies.add(new GuideCategory(id, name));
                    }
                    ArrayList adapterItems = catAdapter.items;
                    adapterItems.clear();
                    adapterItems.addAll(categoryCopies);
                    // The adapter's state field receives the selected category id, which it can
                    // use to mark the current row.
                    catAdapter.state = state.selectedCategoryId;
                    catAdapter.notifyDataSetChanged();
                    TimelineAdapter rowAdapter = activity.rowAdapter;
                    float itemWidth = activity.itemWidth;
                    List rows = state.rows;
                    long windowStart = state.windowStart;
                    // The window start, the width of one hour slot and the current time are all
                    // set before the rebind, so every timeline row is drawn against the same
                    // values.
                    rowAdapter.windowStart = windowStart;
                    rowAdapter.hourWidth = itemWidth;
                    rowAdapter.now = System.currentTimeMillis();
                    ArrayList rowItems = rowAdapter.rows;
                    rowItems.clear();
                    rowItems.addAll(rows);
                    rowAdapter.notifyDataSetChanged();
                    // The empty text appears only after loading has ended, with categories present
                    // but no rows. When there are no categories at all it stays hidden.
                    boolean showEmpty = !state.isLoading && rows.isEmpty() && !categories.isEmpty();
                    int emptyVisibility = showEmpty ? View.VISIBLE : View.GONE;
                    activity.binding.emptyText.setVisibility(emptyVisibility);
                    // The first emission that carries categories sets hasClockStarted and posts
                    // the activity's action with selector 7 on the category list, 80 ms later.
                    // Later emissions skip this step.
                    if (!activity.hasClockStarted && !categories.isEmpty()) {
                        activity.hasClockStarted = true;
                        RunnableAction focusAction = new RunnableAction(7, activity);
                        activity.binding.categoryList.postDelayed(focusAction, 80L);
                    }
                    // The time header is rebuilt only when the window start moves, so emissions
                    // with an unchanged window reuse the labels already built.
                    if (windowStart != activity.lastWindowStart) {
                        activity.lastWindowStart = windowStart;
                        FrameLayout timeHeader = activity.binding.timeHeader;
                        timeHeader.removeAllViews();
                        // The header spans 12 hour slots.
                        int headerWidth = (int) (12 * activity.itemWidth);
                        ViewGroup.LayoutParams layoutParams = timeHeader.getLayoutParams();
                        // The header is widened to cover all twelve slots, so it can scroll in
                        // step with the rows, which use the same item width per hour.
                        layoutParams.width = headerWidth;
                        timeHeader.setLayoutParams(layoutParams);
                        Locale locale = Locale.getDefault();
                        DateFormat format = new SimpleDateFormat("HH:mm", locale);
                        float density = activity.getResources().getDisplayMetrics().density;
                        Typeface typeface = ResourcesCompat.getFont(activity, R.font.guide_time);
                        int textColor = androidx.core.app.f_2.b(activity, R.color.guide_time_text);
                        // Lays out one label per hour at a left margin of hour times item width.
                        // For example, with an item width of 240 px and a window starting at
                        // 18:00, the label for hour 3 sits at 720 px and reads 21:00. The last
                        // label, for hour 11, reads 05:00.
                        for (int hour = 0; hour < 12; hour++) {
                            TextView view = new TextView(activity);
                            // Uses the default locale's time zone through SimpleDateFormat, so
                            // labels follow the device clock.
                            view.setText(format.format(new Date(hour * 3600000L + windowStart)));
                            view.setTextColor(textColor);
                            view.setTextSize(11.0F);
                            view.setTypeface(typeface);
                            view.setLetterSpacing(0.1F);
                            view.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                            // The left padding is 8 dp, converted to pixels with the display
                            // density.
                            view.setPadding((int) (8 * density), 0, 0, 0);
                            int width = (int) activity.itemWidth;
                            // Each label is one slot wide; -2 is
                            // ViewGroup.LayoutParams.WRAP_CONTENT for the height.
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, -2);
                            params.leftMargin = (int) (hour * activity.itemWidth);
                            timeHeader.addView(view, params);
                        }
                    }
                    return result;
                }
            case 5:
                {
                    LoginState loginState = (LoginState) value;
                    LoginActivity activity = (LoginActivity) screen;
                    ListAdapter panelAdapter = activity.panelAdapter;
                    Iterable panels = loginState.panels;
                    ArrayList panelItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(panels, 10));
                    for (Panel panel : (Iterable<Panel>) panels) {
                        // Each panel row is marked selected when its id equals selectedId; when
                        // selectedId is null, no panel with a non-null id is marked.
                        boolean selected = Objects.equals(panel.getId(), loginState.selectedId);
                        panelItems.add(new PanelItem(panel, selected));
                    }
                    panelAdapter.submitList(panelItems);
                    boolean isSubmitting = loginState.isSubmitting;
                    // While submitting, the button is disabled, shows the in-progress text and
                    // drops its icon. All three are restored once isSubmitting is false.
                    activity.binding.loginButton.setEnabled(!isSubmitting);
                    String buttonText = isSubmitting ? activity.getString(R.string.login_in_progress) : activity.getString(R.string.login);
                    activity.binding.loginButton.setText(buttonText);
                    Drawable icon = isSubmitting ? null : AppCompatResources.getDrawable(activity, 2131231015);
                    activity.binding.loginButton.setIcon(icon);
                    // This branch hides the progress view on every emission.
                    activity.binding.progress.setVisibility(View.GONE);
                    String error = loginState.error;
                    if (error != null) {
                        String title = activity.getString(R.string.login_error_title);
                        String buttonLabel = activity.getString(R.string.ok);
                        DialogHelper.showErrorDialog(activity, title, error, buttonLabel, null);
                        // Once the dialog is shown, the error is removed from the state flow. The
                        // updated state is emitted again and finds no error, so each error
                        // produces one dialog.
                        LoginViewModel viewModel = activity.getViewModel();
                        MutableStateFlow stateFlow;
                        Object current;
                        // Clear the shown error, retrying until the state update succeeds.
                        do {
                            stateFlow = viewModel.state;
                        } while (!stateFlow.compareAndSet(current = stateFlow.getValue(),
                                LoginState.copy$default((LoginState) current, null, null, false, null, null, null, 55)));
                    }
                    Session session = loginState.session;
                    // The session is also removed from the state before navigating, so a later
                    // emission of the same flow does not start the next screen a second time.
                    if (session != null) {
                        LoginViewModel viewModel = activity.getViewModel();
                        MutableStateFlow stateFlow;
                        Object current;
                        // Clear the consumed session, retrying until the state update succeeds.
                        do {
                            stateFlow = viewModel.state;
                        } while (!stateFlow.compareAndSet(current = stateFlow.getValue(),
                                LoginState.copy$default((LoginState) current, null, null, false, null, null, null, 47)));
                        String username = session.username;
                        String password = session.password;
                        String portalUrl = session.portalUrl;
                        // The session credentials and portal URL are passed as extras to the
                        // content update screen, and the login activity then finishes.
                        Intent intent = new Intent(activity, ContentUpdateActivity.class).putExtra("username", username)
                                .putExtra("password", password).putExtra("portal_url", portalUrl);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    return result;
                }
            case 6:
                {
                    PlayStreamState playStreamState = (PlayStreamState) value;
                    PlayStreamEpgActivity activity = (PlayStreamEpgActivity) screen;
                    // Both the main title and the overlay title come from the view model, not from
                    // the emitted state.
                    String title = activity.getViewModel().getTitle();
                    activity.binding.titleText.setText(title);
                    String overlayTitle = activity.getViewModel().getTitle();
                    activity.binding.overlayTitleText.setText(overlayTitle);
                    ListAdapter channelAdapter = activity.channelAdapter;
                    // ChannelUpdateRunnable runs with this state after the channel list diff has
                    // been committed.
                    channelAdapter.submitList(playStreamState.channels, new ChannelUpdateRunnable(playStreamState, activity));
                    LiveStream currentChannel = playStreamState.currentChannel;
                    if (currentChannel != null) {
                        String channelName = currentChannel.name;
                        activity.binding.channelName.setText(channelName);
                        activity.binding.overlayChannelName.setText(channelName);
                        String streamIcon = currentChannel.streamIcon;
                        // A blank icon URL counts as missing and hides both logos. Otherwise the
                        // same URL is loaded into the main logo and the overlay logo with two
                        // separate Coil requests.
                        if (streamIcon == null || StringsKt.isBlank(streamIcon)) {
                            streamIcon = null;
                        }
                        if (streamIcon != null) {
                            activity.binding.channelLogo.setVisibility(View.VISIBLE);
                            ImageLoader imageLoader = Coil.imageLoader(activity);
                            ImageRequest request = new ImageRequest.Builder(activity)
                                    .data(streamIcon)
                                    .target(activity.binding.channelLogo)
                                    .placeholder(R.drawable.ic_tv_channels_24)
                                    .error(R.drawable.ic_tv_channels_24)
                                    .crossfade(true)
                                    .build();
                            imageLoader.enqueue(request);
                            activity.binding.overlayChannelLogo.setVisibility(View.VISIBLE);
                            ImageLoader overlayImageLoader = Coil.imageLoader(activity);
                            ImageRequest overlayRequest = new ImageRequest.Builder(activity)
                                    .data(streamIcon)
                                    .target(activity.binding.overlayChannelLogo)
                                    .placeholder(R.drawable.ic_tv_channels_24)
                                    .error(R.drawable.ic_tv_channels_24)
                                    .crossfade(true)
                                    .build();
                            overlayImageLoader.enqueue(overlayRequest);
                        } else {
                            activity.binding.channelLogo.setVisibility(View.GONE);
                            activity.binding.overlayChannelLogo.setVisibility(View.GONE);
                        }
                        int lastStreamId = activity.lastStreamId;
                        int streamId = currentChannel.streamId;
                        MediaEngine engine;
                        // Same channel with a live player: keep it, otherwise load the new channel.
                        if (streamId == lastStreamId && (engine = activity.engine) != null
                                && (engine.exoPlayer != null || engine.vlcPlayer != null)) {
                            engine.resumePlayback();
                        } else {
                            // The new stream id is recorded before the coroutines start. A later
                            // emission for the same channel can then take the resume path, once
                            // the engine has a player.
                            activity.lastStreamId = streamId;
                            activity.binding.progressBar.setVisibility(View.VISIBLE);
                            // Player setup and the history insert run as two independent
                            // coroutines on the lifecycle scope; neither waits for the other.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                                    CoroutineStart.DEFAULT, new PlayerSetupCoroutine(activity, currentChannel, null));
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                                    CoroutineStart.DEFAULT, new HistoryInserter(activity, currentChannel, null));
                        }
                    }
                    List listings = playStreamState.listings;
                    EpgListingDto nowProgram = null;
                    // The current program is the first listing whose nowPlaying flag equals 1. A
                    // null flag counts as 0.
                    for (Object item : listings) {
                        Integer nowPlaying = ((EpgListingDto) item).getNowPlaying();
                        if ((nowPlaying != null ? nowPlaying.intValue() : 0) == 1) {
                            nowProgram = (EpgListingDto) item;
                            break;
                        }
                    }
                    // When no listing is flagged as now playing, the first listing is used. When
                    // the list is empty the program stays null.
                    if (nowProgram == null) {
                        nowProgram = (EpgListingDto) CollectionsKt.firstOrNull(listings);
                    }
                    String nowProgramTitle;
                    if (nowProgram != null) {
                        nowProgramTitle = nowProgram.getTitle();
                    } else {
                        nowProgramTitle = null;
                    }
                    // A missing title goes through normalizeTitle as an empty string. A blank
                    // result is shown as an em dash.
                    String nowTitle = PlayStreamEpgActivity.normalizeTitle(nowProgramTitle == null ? "" : nowProgramTitle);
                    if (StringsKt.isBlank(nowTitle)) {
                        nowTitle = "\u2014";
                    }
                    activity.binding.nowTitleText.setText(nowTitle);
                    String timeRange;
                    if (nowProgram == null) {
                        timeRange = "";
                    } else {
                        // Times are formatted as HH:mm with the locale taken from the app's
                        // resources.
                        Locale locale = AppUtils.getLocale(activity.getResources());
                        DateFormat format = new SimpleDateFormat("HH:mm", locale);
                        Number start = AppUtils.startMillis(nowProgram);
                        String startText;
                        if (start != null) {
                            long startMillis = start.longValue();
                            startText = format.format(new Date(startMillis));
                            if (startText == null) {
                                startText = "";
                            }
                        } else {
                            startText = "";
                        }
                        Number end = AppUtils.endMillis(nowProgram);
                        String endText;
                        if (end != null) {
                            long endMillis = end.longValue();
                            endText = format.format(new Date(endMillis));
                            if (endText == null) {
                                endText = "";
                            }
                        } else {
                            endText = "";
                        }
                        // The range is empty when the start time is unknown. A known start with an
                        // unknown end gives a trailing dash, for example "20:00 - "; with both
                        // known the range reads, for example, "20:00 - 21:30".
                        timeRange = StringsKt.isBlank(startText) ? "" : startText + " - " + endText;
                    }
                    activity.binding.nowTimeText.setText(timeRange);
                    String nowLabel;
                    // The "now" label is left empty whenever the shown title is the em dash
                    // placeholder.
                    if (nowTitle.equals("\u2014")) {
                        nowLabel = "";
                    } else {
                        nowLabel = activity.getString(R.string.epg_now_format, nowTitle);
                    }
                    activity.binding.nowPlayingLabel.setText(nowLabel);
                    int nowIndex;
                    if (nowProgram != null) {
                        // indexOf finds the first listing equal to the current program, and the
                        // next program is the entry right after it.
                        nowIndex = listings.indexOf(nowProgram);
                    } else {
                        nowIndex = -1;
                    }
                    EpgListingDto nextProgram;
                    // There is no next program when the current one is the last listing or was not
                    // found.
                    if (nowIndex >= 0 && nowIndex < listings.size() - 1) {
                        nextProgram = (EpgListingDto) listings.get(nowIndex + 1);
                    } else {
                        nextProgram = null;
                    }
                    String nextProgramTitle;
                    if (nextProgram != null) {
                        nextProgramTitle = nextProgram.getTitle();
                    } else {
                        nextProgramTitle = null;
                    }
                    // A next title that is missing or blank after normalisation hides the next-up
                    // line completely; no placeholder is shown.
                    String nextTitle = PlayStreamEpgActivity.normalizeTitle(nextProgramTitle != null ? nextProgramTitle : string);
                    if (StringsKt.isBlank(nextTitle)) {
                        activity.binding.nextTitleText.setVisibility(View.GONE);
                    } else {
                        activity.binding.nextTitleText.setVisibility(View.VISIBLE);
                        String nextLabel = activity.getString(R.string.epg_next_format, nextTitle);
                        activity.binding.nextTitleText.setText(nextLabel);
                    }
                    ListAdapter epgAdapter = activity.epgAdapter;
                    epgAdapter.submitList(listings);
                    // The EPG hint appears only when the activity allows it, the EPG is not
                    // loading and there are no listings.
                    int hintVisibility = activity.showEpgHint && !playStreamState.epgLoading && listings.isEmpty() ? View.VISIBLE : View.GONE;
                    activity.binding.epgHint.setVisibility(hintVisibility);
                    return result;
                }
            case 7:
                {
                    // The radio screen applies the whole state itself through applyUiState.
                    RadioState radioState = (RadioState) value;
                    ((RadioActivity) screen).applyUiState(radioState);
                    return result;
                }
            case 8:
                {
                    SearchState searchState = (SearchState) value;
                    SearchActivity activity = (SearchActivity) screen;
                    ListAdapter liveAdapter = activity.liveAdapter;
                    liveAdapter.submitList(searchState.live);
                    ListAdapter vodAdapter = activity.vodAdapter;
                    List vodItems = searchState.vod;
                    vodAdapter.submitList(vodItems);
                    ListAdapter seriesAdapter = activity.seriesAdapter;
                    List seriesItems = searchState.series;
                    seriesAdapter.submitList(seriesItems);
                    // A SearchRefreshJob is launched on the lifecycle scope for every search
                    // emission, after all three lists have been submitted.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, new SearchRefreshJob(activity, null));
                    List liveItems = searchState.live;
                    int liveHeaderVisibility = !liveItems.isEmpty() ? View.VISIBLE : View.GONE;
                    activity.binding.liveHeader.setVisibility(liveHeaderVisibility);
                    int liveListVisibility = !liveItems.isEmpty() ? View.VISIBLE : View.GONE;
                    activity.binding.liveList.setVisibility(liveListVisibility);
                    boolean vodEmpty = vodItems.isEmpty();
                    boolean isPersonLoading = searchState.isPersonLoading;
                    boolean showVod;
                    // The VOD group and header stay visible while a person lookup is loading, even
                    // with no VOD results, so the loader and loading text have somewhere to show.
                    // The VOD list itself is shown only when it has items.
                    if (vodEmpty && !isPersonLoading) {
                        showVod = false;
                    } else {
                        showVod = true;
                    }
                    int vodGroupVisibility = showVod ? View.VISIBLE : View.GONE;
                    activity.binding.vodGroup.setVisibility(vodGroupVisibility);
                    int vodHeaderVisibility = showVod ? View.VISIBLE : View.GONE;
                    activity.binding.vodHeader.setVisibility(vodHeaderVisibility);
                    int vodListVisibility = !vodItems.isEmpty() ? View.VISIBLE : View.GONE;
                    activity.binding.vodList.setVisibility(vodListVisibility);
                    int vodLoaderVisibility = isPersonLoading ? View.VISIBLE : View.GONE;
                    activity.binding.vodLoader.setVisibility(vodLoaderVisibility);
                    int vodLoadingTextVisibility = isPersonLoading ? View.VISIBLE : View.GONE;
                    activity.binding.vodLoadingText.setVisibility(vodLoadingTextVisibility);
                    int seriesHeaderVisibility = !seriesItems.isEmpty() ? View.VISIBLE : View.GONE;
                    activity.binding.seriesHeader.setVisibility(seriesHeaderVisibility);
                    int seriesListVisibility = !seriesItems.isEmpty() ? View.VISIBLE : View.GONE;
                    activity.binding.seriesList.setVisibility(seriesListVisibility);
                    // The "no results" text shows only when all of these hold: search is ready,
                    // the query is not blank, no person lookup is loading, and the live, VOD and
                    // series lists are all empty.
                    int emptyVisibility = !searchState.ready || StringsKt.isBlank(searchState.query) || isPersonLoading
                            || !liveItems.isEmpty() || !vodItems.isEmpty() || !seriesItems.isEmpty() ? View.GONE : visible;
                    activity.binding.emptyText.setVisibility(emptyVisibility);
                    return result;
                }
            case 9:
                return renderSeriesDetail(value, continuation);
            case 10:
                // The splash and series detail branches are large enough to live in their own
                // methods; both get the same value and continuation.
                return handleSplashState(value, continuation);
            default:
                {
                    PersonFilmographyState personFilmographyState = (PersonFilmographyState) value;
                    PersonFilmographyActivity activity = (PersonFilmographyActivity) screen;
                    SharedScreenBinding binding = activity.binding;
                    // The shared binding's errorPanelOrProgress field serves as this screen's
                    // progress view.
                    int progressVisibility = personFilmographyState.isLoading ? View.VISIBLE : View.GONE;
                    binding.errorPanelOrProgress.setVisibility(progressVisibility);
                    String name = personFilmographyState.name;
                    // A null name is shown as the shared fallback text, and the visibility check
                    // below hides it.
                    String nameText = name != null ? name : string;
                    ((TextView) activity.binding.epgRowOrPersonName).setText(nameText);
                    // The name view is visible only for a non-null, non-blank name.
                    int nameVisibility = name != null && !StringsKt.isBlank(name) ? View.VISIBLE : View.GONE;
                    ((TextView) activity.binding.epgRowOrPersonName).setVisibility(nameVisibility);
                    ListAdapter movieAdapter = activity.movieAdapter;
                    List movies = personFilmographyState.movies;
                    movieAdapter.submitList(movies);
                    ListAdapter seriesAdapter = activity.seriesAdapter;
                    List series = personFilmographyState.series;
                    seriesAdapter.submitList(series);
                    int moviesHeaderVisibility = !movies.isEmpty() ? View.VISIBLE : View.GONE;
                    activity.binding.errorOrMoviesHeader.setVisibility(moviesHeaderVisibility);
                    int moviesListVisibility = !movies.isEmpty() ? View.VISIBLE : View.GONE;
                    ((RecyclerView) activity.binding.moviesList).setVisibility(moviesListVisibility);
                    int seriesHeaderVisibility = !series.isEmpty() ? View.VISIBLE : View.GONE;
                    activity.binding.percentOrSeriesHeader.setVisibility(seriesHeaderVisibility);
                    int seriesListVisibility = !series.isEmpty() ? View.VISIBLE : View.GONE;
                    ((RecyclerView) activity.binding.progressOrSeriesList).setVisibility(seriesListVisibility);
                    // The empty text shows only after loading has ended with no movies and no
                    // series.
                    int emptyVisibility = personFilmographyState.isLoading || !movies.isEmpty() || !series.isEmpty() ? View.GONE : visible;
                    ((TextView) activity.binding.liveRowOrEmptyText).setVisibility(emptyVisibility);
                    return result;
                }
        }
    }
}
