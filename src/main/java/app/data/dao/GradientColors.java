package app.data.dao;

import android.widget.ImageView;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import com.synolix.nnland.R;

/**
 * The shrinker merged several small classes under this name. Here: the image listener of the
 * episode rows, which, when an episode's own image fails, loads the fallback cover into the same
 * view (kind 12: the player's episode list, fallback = the adapter's placeholderCover; kind 17:
 * the series detail list, fallback = the string handed in).
 */
public final class GradientColors implements ImageRequest.Listener {
    private final Object holder;
    private final Object fallbackSource;
    private final int kind;

    public GradientColors(Object holder, Object fallbackSource, int kind) {
        this.holder = holder;
        this.fallbackSource = fallbackSource;
        this.kind = kind;
    }

    @Override
    public void onError(ImageRequest request, ErrorResult result) {
        ImageView view;
        String fallback;
        switch (kind) {
            case 12:
                view = ((app.player.EpisodeViewHolder) holder).binding.cover;
                fallback = ((app.player.EpisodeAdapter) fallbackSource).placeholderCover;
                break;
            case 17:
                view = ((app.seriesdetail.EpisodeViewHolder) holder).binding.poster;
                fallback = (String) fallbackSource;
                break;
            default:
                return;
        }
        if (view == null || fallback == null || fallback.trim().isEmpty()) {
            return;
        }
        Q0.h_2 builder = new Q0.h_2(view.getContext());
        builder.c = fallback;
        builder.e(view);
        builder.d(R.drawable.poster_placeholder);
        builder.c(R.drawable.poster_placeholder);
        builder.b(true);
        G0.a_2.a(view.getContext()).b(builder.a());
    }
}
