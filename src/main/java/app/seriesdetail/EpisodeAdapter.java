/*
 * Shows a series' episodes as RecyclerView rows. onCreateViewHolder inflates item_series_episode
 * and gathers its required children into an EpisodeItemBinding. onBindViewHolder fills one row
 * from an EpisodeDto: title, plot, episode and season labels, poster, watch-progress label and
 * bar, and a click listener. Every bind reads two adapter fields through the holder's adapter
 * reference: progressByEpisodeId, keyed by the numeric episode id, and fallbackImage. submitList
 * refreshes both from progress and backdropUrl before ListAdapter receives the list.
 */
package app.seriesdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.ItemDiffCallback;
import app.catchup.ClickHandler;
import app.data.dao.GradientColors;
import app.databinding.EpisodeItemBinding;
import app.text.SwitchingProviderFactory;
import app.view.CursorUtils;

import com.synolix.nnland.R;
import com.synolix.nnland.data.remote.dto.EpisodeDto;
import com.synolix.nnland.data.remote.dto.EpisodeInfoDto;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public final class EpisodeAdapter extends ListAdapter {
    public final SeriesDetailClickCallback clickHandler;
    /**
     * Maps Integer episode ids to EpisodeProgress. It starts empty, so until a map arrives every
     * row shows the not-watched label.
     */
    public Map progressByEpisodeId;
    /**
     * Image used when an episode has neither a movie image nor a cover; when it is null as well,
     * imageData stays null.
     */
    public String fallbackImage;
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(6);

    public EpisodeAdapter(SeriesDetailClickCallback clickHandler, String fallbackImage) {
        super(DIFF_CALLBACK);
        this.clickHandler = clickHandler;
        this.fallbackImage = fallbackImage;
        this.progressByEpisodeId = kotlin.collections.MapsKt.emptyMap();
    }

    /**
     * The series render's names for the row image fallback and the progress map; it sets them
     * before submitList, which hands them on to fallbackImage and progressByEpisodeId.
     */
    public String backdropUrl;
    public Map progress;

    /**
     * A null progress or backdropUrl keeps the current value instead of clearing it. Both are
     * copied before super.submitList, so binds caused by the new list read the new map and image.
     */
    @Override
    public void submitList(java.util.List list, Runnable commitCallback) {
        if (progress != null) {
            progressByEpisodeId = progress;
        }
        if (backdropUrl != null) {
            fallbackImage = backdropUrl;
        }
        super.submitList(list, commitCallback);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        z3.i.e(viewGroup, "parent");
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_series_episode, viewGroup, false);
        int resourceId = R.id.cover;
        ImageView poster = (ImageView) CursorUtils.findChildViewById(R.id.cover, root);
        if (poster != null) {
            resourceId = R.id.duration;
            TextView duration = (TextView) CursorUtils.findChildViewById(R.id.duration, root);
            if (duration != null) {
                resourceId = R.id.plot;
                TextView plot = (TextView) CursorUtils.findChildViewById(R.id.plot, root);
                if (plot != null) {
                    resourceId = R.id.season;
                    TextView season = (TextView) CursorUtils.findChildViewById(R.id.season, root);
                    if (season != null) {
                        resourceId = R.id.title;
                        TextView seriesNumber = (TextView) CursorUtils.findChildViewById(R.id.title, root);
                        if (seriesNumber != null) {
                            resourceId = R.id.episode_number;
                            TextView title = (TextView) CursorUtils.findChildViewById(R.id.episode_number, root);
                            if (title != null) {
                                resourceId = R.id.progress_fill;
                                View progressFill = CursorUtils.findChildViewById(R.id.progress_fill, root);
                                if (progressFill != null) {
                                    resourceId = R.id.progress_track;
                                    View progressTrack = CursorUtils.findChildViewById(R.id.progress_track, root);
                                    if (progressTrack != null) {
                                        return new EpisodeViewHolder(this, new EpisodeItemBinding((LinearLayout) root, poster, duration, plot, season, seriesNumber, title, progressFill, progressTrack));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EpisodeViewHolder episodeHolder = (EpisodeViewHolder) holder;
        z3.i.e(episodeHolder, "holder");
        Object item = getItem(position);
        z3.i.d(item, "getItem(...)");
        EpisodeDto episode = (EpisodeDto) item;
        EpisodeItemBinding binding = episodeHolder.binding;
        Context context = binding.root.getContext();
        String title = episode.getTitle();
        String titleStr = (title == null || O4.i.z0(title)) ? context.getString(R.string.series_untitled_episode) : title;
        z3.i.d(titleStr, "getString(...)");
        binding.title.setText(titleStr);
        EpisodeInfoDto info = episode.getInfo();
        // Missing info or plot yields empty text. The same O4.i.z0 test applied to the title
        // decides whether the plot view is shown or gone.
        String plotText = info != null ? info.getPlot() : null;
        if (plotText == null) {
            plotText = "";
        }
        TextView plot = binding.plot;
        plot.setText(plotText);
        plot.setVisibility(!O4.i.z0(plotText) ? View.VISIBLE : View.GONE);
        // A missing episode number reads "BOLUM NO: -", while number 7 reads "BOLUM NO: 7".
        Object episodeNum = episode.getEpisodeNum();
        if (episodeNum == null) {
            episodeNum = "-";
        }
        binding.episodeNumber.setText("BOLUM NO: " + episodeNum);
        EpisodeInfoDto info2 = episode.getInfo();
        Integer season = info2 != null ? info2.getSeason() : null;
        if (season == null) {
            season = 1;
        }
        binding.season.setText(SwitchingProviderFactory.format("SEZON: ", season));
        EpisodeInfoDto info3 = episode.getInfo();
        String imagePoster = info3 != null ? info3.getMovieImage() : null;
        EpisodeInfoDto info4 = episode.getInfo();
        String imageCover = info4 != null ? info4.getCoverBig() : null;
        // First non-blank image of the episode, if any.
        Iterator it = m3.i.b0(new String[]{imagePoster, imageCover}).iterator();
        Object found;
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            } else {
                found = it.next();
                String candidate = (String) found;
                if (candidate != null && !O4.i.z0(candidate)) {
                    break;
                }
            }
        }
        String episodeImg = (String) found;
        // Preference order is movie image, then cover, then the adapter's fallbackImage. The
        // fallback is dropped when it is null or fails the same O4.i.z0 test.
        String fallback = episodeHolder.adapter.fallbackImage;
        if (fallback == null || O4.i.z0(fallback)) {
            fallback = null;
        }
        String imageData = episodeImg == null ? fallback : episodeImg;
        ImageView poster = binding.poster;
        G0.j_2 imageLoader = G0.a_2.a(poster.getContext());
        Q0.h_2 builder = new Q0.h_2(poster.getContext());
        builder.c = imageData;
        builder.e(poster);
        builder.d(R.drawable.poster_placeholder);
        builder.c(R.drawable.poster_placeholder);
        builder.b(true);
        builder.f = g5.d_2.n0(m3.i.y0(new coil.transform.Transformation[]{new coil.transform.RoundedCornersTransformation(8.0f)}));
        // builder.e is set only when the row shows the episode's own image and a different
        // fallback exists. Rows that already show the fallback, or have none, skip it.
        if (episodeImg != null && fallback != null && !episodeImg.equals(fallback)) {
            builder.e = new GradientColors(episodeHolder, fallback, 17);
        }
        imageLoader.b(builder.a());
        // Ids that do not parse as an int skip the lookup, so those episodes always show the
        // not-watched label.
        Number intOrNull = kotlin.text.StringsKt.toIntOrNull(episode.getId());
        EpisodeProgress progress = null;
        if (intOrNull != null) {
            int episodeId = intOrNull.intValue();
            progress = (EpisodeProgress) episodeHolder.adapter.progressByEpisodeId.get(Integer.valueOf(episodeId));
        }
        WatchStatus state = progress != null ? progress.state : null;
        // 1 and 2 are the two recorded progress states; anything else shows the default label.
        int stateCase = state == null ? -1 : StateSwitchMap.$EnumSwitchMapping$0[state.ordinal()];
        TextView duration = binding.duration;
        View trackView = binding.progressTrack;
        View fillView = binding.progressFill;
        // StateSwitchMap turns WatchStatus ordinal 2 into case 1 (watched) and ordinal 1 into case
        // 2 (in progress). Other ordinals map to 0 and a missing entry to -1, both giving the
        // not-watched label with the bar hidden. Case 2 needs a non-null state, so progress is
        // never null there.
        if (stateCase != 1) {
            if (stateCase != 2) {
                duration.setText(context.getString(R.string.series_not_watched));
                duration.setTextColor(-11549705);
                trackView.setVisibility(View.GONE);
                fillView.setVisibility(View.GONE);
            } else {
                // Position is shown in whole seconds, clamped at 0, with hours only when non-zero.
                // Example: 3725000 ms is 3725 s and shows 1:02:05, while 125000 ms shows 02:05.
                long max = Math.max(0L, progress.positionMs / 1000);
                long hrs = max / 3600;
                long mins = (max % 3600) / 60;
                long secs = max % 60;
                String elapsed = hrs > 0 ? String.format("%d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(hrs), Long.valueOf(mins), Long.valueOf(secs)}, 3)) : String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(mins), Long.valueOf(secs)}, 2));
                duration.setText(context.getString(R.string.series_watched_up_to, elapsed));
                duration.setTextColor(-16121);
                trackView.setVisibility(View.VISIBLE);
                fillView.setVisibility(View.VISIBLE);
                // The fill width is the watched fraction of a 124 dp track converted to pixels,
                // truncated and never below 1 px. Example: density 2.0 and percent 0.25 give 248 *
                // 0.25 = 62 px, while percent 0 gives 1 px.
                int trackWidthPx = (int) (124 * context.getResources().getDisplayMetrics().density);
                ViewGroup.LayoutParams lp = fillView.getLayoutParams();
                int width = (int) (trackWidthPx * progress.percent);
                lp.width = width < 1 ? 1 : width;
                fillView.setLayoutParams(lp);
            }
        } else {
            duration.setText(context.getString(R.string.series_watched));
            duration.setTextColor(-5647495);
            trackView.setVisibility(View.GONE);
            fillView.setVisibility(View.GONE);
        }
        duration.setVisibility(View.VISIBLE);
        // A new listener is created on every bind and replaces the recycled row's previous one, so
        // a click carries the episode now shown.
        ClickHandler clickListener = new ClickHandler(episodeHolder.adapter, episode, 17);
        binding.root.setOnClickListener(clickListener);
    }
}
