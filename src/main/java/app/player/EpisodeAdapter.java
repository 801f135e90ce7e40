package app.player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.catchup.ClickHandler;
import app.databinding.PlayerEpisodeItemBinding;
import coil.Coil;
import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Lists EpisodeRef rows and marks the row whose id equals selectedId with a check icon.
 */
public final class EpisodeAdapter extends RecyclerView.Adapter {

    public final ArrayList episodes;

    public int selectedId;

    public final String placeholderCover;

    public final Function1 onEpisodeClick;

    public EpisodeAdapter(final ArrayList episodes, final String placeholderCover, final Function1 onEpisodeClick) {
        this.episodes = episodes;
        this.placeholderCover = placeholderCover;
        this.onEpisodeClick = onEpisodeClick;
        // -1 means no row is selected, unless an episode's id is itself -1.
        this.selectedId = -1;
    }

    /**
     * Rebinds only the old and new selected rows, not the whole list. With duplicate ids only the
     * first match of each is refreshed.
     */
    public final void setSelectedId(final int selectedId) {
        final int previousId = this.selectedId;
        this.selectedId = selectedId;
        final ArrayList episodes = this.episodes;
        final Iterator iterator = episodes.iterator();
        int index = 0;
        int previousIndex = 0;
        int newIndex;
        while (true) {
            final boolean hasNext = iterator.hasNext();
            // Reset on every pass so newIndex stays -1 when the second loop finds no match.
            newIndex = -1;
            if (!hasNext) {
                // The old id is not in the list, so no row needs clearing.
                previousIndex = -1;
                break;
            }
            if (((app.player.EpisodeRef)iterator.next()).id == previousId) {
                break;
            }
            previousIndex++;
        }
        for (final EpisodeRef episodeRef : (ArrayList<EpisodeRef>)episodes) {
            if (episodeRef.id == selectedId) {
                newIndex = index;
                break;
            }
            index++;
        }
        if (previousIndex >= 0) {
            this.notifyItemChanged(previousIndex);
        }
        // When the id is unchanged, the same row is not rebound a second time.
        if (newIndex >= 0 && newIndex != previousIndex) {
            this.notifyItemChanged(newIndex);
        }
    }

    @Override
    public int getItemCount() {
        return this.episodes.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final app.player.EpisodeViewHolder episodeViewHolder = (app.player.EpisodeViewHolder)holder;
        Intrinsics.checkNotNullParameter((Object)episodeViewHolder, "holder");
        final app.player.EpisodeRef ep = (app.player.EpisodeRef)this.episodes.get(position);
        Intrinsics.checkNotNullParameter((Object)ep, "ep");
        final PlayerEpisodeItemBinding binding = episodeViewHolder.binding;
        binding.title.setText((CharSequence)ep.title);
        final EpisodeAdapter adapter = episodeViewHolder.adapter;
        final String cover = ep.cover;
        // A blank or missing episode cover falls back to the adapter's cover
        String s2;
        if (cover != null) {
            String s = null;
            if (!StringsKt.isBlank(cover)) {
                s = cover;
            }
            s2 = s;
            if (s == null) {
                s2 = adapter.placeholderCover;
            }
        }
        else {
            s2 = adapter.placeholderCover;
        }
        final ImageView coverView = binding.cover;
        final ImageRequest.Builder requestBuilder = new ImageRequest.Builder(coverView.getContext())
                .data(s2).target(coverView).placeholder(2131230876).error(2131230876).crossfade(true)
                .transformations(new RoundedCornersTransformation(6.0f));
        // The fallback listener goes on the request only when the episode has its own
        // non-blank cover that differs from a non-blank placeholder.
        if (cover != null && !StringsKt.isBlank(cover)) {
            final String placeholderCover2 = adapter.placeholderCover;
            if (placeholderCover2 != null && !StringsKt.isBlank(placeholderCover2) && !cover.equals(adapter.placeholderCover)) {
                // On error the row falls back to the adapter's cover.
                requestBuilder.listener(new ImageRequest.Listener() {
                    @Override
                    public void onError(final ImageRequest request, final ErrorResult result) {
                        Coil.imageLoader(coverView.getContext()).enqueue(new ImageRequest.Builder(coverView.getContext())
                                .data(placeholderCover2).target(coverView).build());
                    }
                });
            }
        }
        Coil.imageLoader(coverView.getContext()).enqueue(requestBuilder.build());
        int visibility;
        // Visibility is set both ways because a recycled holder keeps the previous row's state.
        if (ep.id == adapter.selectedId) {
            visibility = 0;
        }
        else {
            visibility = 8;
        }
        binding.check.setVisibility(visibility);
        if (ep.id == adapter.selectedId) {
            binding.check.setImageResource(2131231063);
        }
        // The listener is rebound on every bind so a recycled row reports its current episode.
        binding.root.setOnClickListener(new ClickHandler(adapter, ep, 12));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        Intrinsics.checkNotNullParameter((Object)viewGroup, "parent");
        // Each required child is looked up by id. A missing one throws NullPointerException naming
        // that resource: check first, then cover, then title.
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558506, viewGroup, false);
        final int checkId = 2131362488;
        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, checkId);
        if (imageView != null) {
            final int coverId = 2131362687;
            final ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(inflate, coverId);
            if (imageView2 != null) {
                final int titleId = 2131362788;
                final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, titleId);
                if (textView != null) {
                    return new EpisodeViewHolder(this, new PlayerEpisodeItemBinding((LinearLayout)inflate, imageView, imageView2, textView));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(titleId)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(coverId)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(checkId)));
    }
}
