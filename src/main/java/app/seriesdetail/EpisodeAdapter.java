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
import app.databinding.EpisodeItemBinding;
import androidx.viewbinding.ViewBindings;
import coil.Coil;
import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.synolix.nnland.data.remote.dto.EpisodeDto;
import com.synolix.nnland.data.remote.dto.EpisodeInfoDto;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

/**
 * Shows one EpisodeDto per row. Row changes are worked out by DIFF_CALLBACK.
 */
public final class EpisodeAdapter extends ListAdapter {
    public final SeriesDetailClickCallback clickHandler;
    public Map progressByEpisodeId;
    public String fallbackImage;
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(6);

    public EpisodeAdapter(SeriesDetailClickCallback clickHandler, String fallbackImage) {
        super(DIFF_CALLBACK);
        this.clickHandler = clickHandler;
        this.fallbackImage = fallbackImage;
        this.progressByEpisodeId = MapsKt.emptyMap();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself.
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(2131558505, viewGroup, false);
        // resourceId always holds the id looked up last, so the exception names the first required
        // child that is missing.
        int resourceId = 2131362687;
        ImageView poster = (ImageView) ViewBindings.findChildViewById(root, 2131362687);
        if (poster != null) {
            resourceId = 2131362756;
            TextView duration = (TextView) ViewBindings.findChildViewById(root, 2131362756);
            if (duration != null) {
                resourceId = 2131362777;
                TextView plot = (TextView) ViewBindings.findChildViewById(root, 2131362777);
                if (plot != null) {
                    resourceId = 2131362783;
                    TextView season = (TextView) ViewBindings.findChildViewById(root, 2131362783);
                    if (season != null) {
                        resourceId = 2131362788;
                        TextView seriesNumber = (TextView) ViewBindings.findChildViewById(root, 2131362788);
                        if (seriesNumber != null) {
                            resourceId = 2131362792;
                            TextView title = (TextView) ViewBindings.findChildViewById(root, 2131362792);
                            if (title != null) {
                                resourceId = 2131362823;
                                View progressFill = ViewBindings.findChildViewById(root, 2131362823);
                                if (progressFill != null) {
                                    resourceId = 2131362824;
                                    View progressTrack = ViewBindings.findChildViewById(root, 2131362824);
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
        Intrinsics.checkNotNullParameter(episodeHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        EpisodeDto episode = (EpisodeDto) item;
        EpisodeItemBinding binding = episodeHolder.binding;
        Context context = ((LinearLayout) binding.root).getContext();
        String title = episode.getTitle();
        // A null or blank title is shown as a string resource instead.
        String titleStr = (title == null || StringsKt.isBlank(title)) ? context.getString(2131886573) : title;
        Intrinsics.checkNotNullExpressionValue(titleStr, "getString(...)");
        ((TextView) binding.title).setText(titleStr);
        EpisodeInfoDto info = episode.getInfo();
        String plotText = info != null ? info.getPlot() : null;
        if (plotText == null) {
            plotText = "";
        }
        TextView plot = (TextView) binding.plot;
        plot.setText(plotText);
        // The plot text is hidden (GONE) when it is blank and shown (VISIBLE) otherwise.
        plot.setVisibility(!StringsKt.isBlank(plotText) ? 0 : 8);
        Object episodeNum = episode.getEpisodeNum();
        if (episodeNum == null) {
            episodeNum = "-";
        }
        ((TextView) binding.episodeNumber).setText("BOLUM NO: " + episodeNum);
        EpisodeInfoDto info2 = episode.getInfo();
        Integer season = info2 != null ? info2.getSeason() : null;
        if (season == null) {
            // A missing season is shown as season 1.
            season = 1;
        }
        ((TextView) binding.season).setText("SEZON: " + season);
        EpisodeInfoDto info3 = episode.getInfo();
        String imagePoster = info3 != null ? info3.getMovieImage() : null;
        EpisodeInfoDto info4 = episode.getInfo();
        String imageCover = info4 != null ? info4.getCoverBig() : null;
        // First non-blank image of the episode, if any.
        Iterator it = java.util.Arrays.asList(imagePoster, imageCover).iterator();
        Object found;
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            } else {
                found = it.next();
                String candidate = (String) found;
                if (candidate != null && !StringsKt.isBlank(candidate)) {
                    break;
                }
            }
        }
        String episodeImg = (String) found;
        String fallback = episodeHolder.adapter.fallbackImage;
        // A blank fallback becomes null, so the loader never gets an empty string from here.
        if (fallback == null || StringsKt.isBlank(fallback)) {
            fallback = null;
        }
        // The episode's own image always wins. The fallback is used only when the episode has no
        // non-blank image.
        String imageData = episodeImg == null ? fallback : episodeImg;
        final ImageView poster = (ImageView) binding.poster;
        ImageRequest.Builder builder = new ImageRequest.Builder(poster.getContext())
                .data(imageData).target(poster).placeholder(2131230876).error(2131230876).crossfade(true)
                .transformations(new RoundedCornersTransformation(8.0f));
        // This is set only when both images exist and differ.
        if (episodeImg != null && fallback != null && !episodeImg.equals(fallback)) {
            final String fallbackUrl = fallback;
            // On error the row loads the series fallback image instead.
            builder.listener(new ImageRequest.Listener() {
                @Override
                public void onError(ImageRequest request, ErrorResult result) {
                    Coil.imageLoader(poster.getContext()).enqueue(new ImageRequest.Builder(poster.getContext())
                            .data(fallbackUrl).target(poster).build());
                }
            });
        }
        Coil.imageLoader(poster.getContext()).enqueue(builder.build());
        // If the id gives no number, no progress is looked up and the row shows the default label.
        Number intOrNull = StringsKt.toIntOrNull(episode.getId());
        EpisodeProgress progress = null;
        if (intOrNull != null) {
            int episodeId = intOrNull.intValue();
            progress = (EpisodeProgress) episodeHolder.adapter.progressByEpisodeId.get(Integer.valueOf(episodeId));
        }
        WatchStatus state = progress != null ? progress.state : null;
        // 1 and 2 are the two recorded progress states; anything else shows the default label.
        int stateCase = state == null ? -1 : StateSwitchMap.$EnumSwitchMapping$0[state.ordinal()];
        TextView duration = (TextView) binding.duration;
        View trackView = (View) binding.progressTrack;
        View fillView = (View) binding.progressFill;
        if (stateCase != 1) {
            if (stateCase != 2) {
                duration.setText(context.getString(2131886571));
                duration.setTextColor(-11549705);
                trackView.setVisibility(8);
                fillView.setVisibility(8);
            } else {
                // The position is converted to whole seconds, and negative values are clamped to
                // 0. For example, 3,725,000 ms is 3725 s.
                long max = Math.max(0L, progress.positionMs / 1000);
                long hrs = max / 3600;
                long mins = (max % 3600) / 60;
                long secs = max % 60;
                // Hours appear only when non-zero. For example, 3725 s shows as "1:02:05" and 125
                // s as "02:05".
                String elapsed = hrs > 0 ? String.format("%d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(hrs), Long.valueOf(mins), Long.valueOf(secs)}, 3)) : String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(mins), Long.valueOf(secs)}, 2));
                duration.setText(context.getString(2131886570, elapsed));
                duration.setTextColor(-16121);
                trackView.setVisibility(0);
                fillView.setVisibility(0);
                // The track is 124 dp converted to pixels. For example, at density 2.0 the track
                // is 248 px, and percent 0.5 gives a 124 px fill.
                int trackWidthPx = (int) (124 * context.getResources().getDisplayMetrics().density);
                ViewGroup.LayoutParams lp = fillView.getLayoutParams();
                int width = (int) (trackWidthPx * progress.percent);
                // The fill is clamped to at least 1 px, so it keeps a width even at 0 %.
                lp.width = width < 1 ? 1 : width;
                fillView.setLayoutParams(lp);
            }
        } else {
            duration.setText(context.getString(2131886572));
            duration.setTextColor(-5647495);
            trackView.setVisibility(8);
            fillView.setVisibility(8);
        }
        // The duration label is made visible in every branch, whichever state was drawn.
        duration.setVisibility(0);
        // A tap hands the row's episode to the adapter's handler.
        ClickHandler clickListener = new ClickHandler(episodeHolder.adapter, episode, 17);
        ((LinearLayout) binding.root).setOnClickListener(clickListener);
    }
}
