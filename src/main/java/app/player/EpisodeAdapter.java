/*
 * Feeds a list of EpisodeRef items to a RecyclerView, drawing each row's title, a rounded cover
 * image and a check mark on the row whose id equals selectedId. onCreateViewHolder inflates each
 * row into an EpisodeItemBinding held by EpisodeViewHolder. onBindViewHolder fills it and loads
 * the cover, falling back to the adapter's own cover. setSelectedId moves the check mark by
 * redrawing only the old and new rows. A row tap goes to a ClickHandler built with the adapter and
 * that episode.
 */
package app.player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.catchup.ClickHandler;
import app.data.dao.GradientColors;
import app.databinding.EpisodeItemBinding;

import com.synolix.nnland.R;
import java.util.ArrayList;
import java.util.Iterator;

public final class EpisodeAdapter extends PlayerEpisodeAdapter {

    /**
     * Backing list. Adapter positions are indexes into it, and every method reads it directly.
     */
    public final ArrayList episodes;

    /**
     * Id of the checked episode. It starts at -1, so until setSelectedId is called only an episode
     * whose id is -1 would show a check.
     */
    public int selectedId;

    /**
     * Cover used when an episode has no usable cover of its own. It may be null.
     */
    public final String placeholderCover;

    public final y3.b_2 onEpisodeClick;

    public EpisodeAdapter(final ArrayList episodes, final String placeholderCover, final y3.b_2 onEpisodeClick) {
        this.episodes = episodes;
        this.placeholderCover = placeholderCover;
        this.onEpisodeClick = onEpisodeClick;
        // The callback is also stored in the base class field of the same name.
        super.onEpisodeClick = onEpisodeClick;
        this.selectedId = -1;
    }

    /**
     * Finds the list positions of the old and new ids by linear scan and refreshes only those
     * rows. Example: with ids [5,7,9], selected 7, calling setSelectedId(9) gives previousIndex 1
     * and newIndex 2, so rows 1 and 2 redraw. An id that is not found yields -1 and its row is
     * skipped.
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
            newIndex = -1;
            if (!hasNext) {
                // The previous id is not in the list, as with the initial -1, so there is no row
                // to un-check.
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
        // The equal-index test keeps the same row from being notified twice when the id has not
        // changed.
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
        z3.i.e((Object)episodeViewHolder, "holder");
        final app.player.EpisodeRef ep = (app.player.EpisodeRef)this.episodes.get(position);
        z3.i.e((Object)ep, "ep");
        final EpisodeItemBinding binding = episodeViewHolder.binding;
        binding.title.setText((CharSequence)ep.title);
        final EpisodeAdapter adapter = episodeViewHolder.adapter;
        final String cover = ep.cover;
        // A blank or missing episode cover falls back to the adapter's cover
        String s2;
        if (cover != null) {
            String s = null;
            if (!O4.i.z0(cover)) {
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
        final G0.j_2 imageLoader = G0.a_2.a(coverView.getContext());
        final Q0.h_2 requestBuilder = new Q0.h_2(coverView.getContext());
        requestBuilder.c = s2;
        requestBuilder.e(coverView);
        requestBuilder.d(R.drawable.poster_placeholder);
        requestBuilder.c(R.drawable.poster_placeholder);
        requestBuilder.b(true);
        // Covers are drawn with rounded corners of radius 6.
        requestBuilder.f = g5.d_2.n0(m3.i.y0(new coil.transform.Transformation[] { new coil.transform.RoundedCornersTransformation(6.0f) }));
        // A GradientColors object built from the holder and adapter is attached only in one case.
        // The episode cover must pass the check above, the adapter cover must be non-null and pass
        // it too, and the two must differ.
        if (cover != null && !O4.i.z0(cover)) {
            final String placeholderCover2 = adapter.placeholderCover;
            if (placeholderCover2 != null && !O4.i.z0(placeholderCover2) && !cover.equals(adapter.placeholderCover)) {
                requestBuilder.e = new GradientColors(episodeViewHolder, adapter, 12);
            }
        }
        imageLoader.b(requestBuilder.a());
        int visibility;
        // The check icon shows only on the selected row. GONE rather than INVISIBLE, so unselected
        // rows reserve no space for it.
        if (ep.id == adapter.selectedId) {
            visibility = View.VISIBLE;
        }
        else {
            visibility = View.GONE;
        }
        binding.check.setVisibility(visibility);
        if (ep.id == adapter.selectedId) {
            binding.check.setImageResource(R.drawable.ic_check);
        }
        binding.root.setOnClickListener(new ClickHandler(adapter, ep, 12));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        z3.i.e((Object)viewGroup, "parent");
        // Inflated without attaching, because RecyclerView adds the row to the parent itself.
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_player_episode, viewGroup, false);
        final int checkId = R.id.check;
        // The looked-up result for each id is null-checked in the order check, cover, title. The
        // first null throws NullPointerException naming that resource.
        final ImageView imageView = (ImageView)F3.D_2.q(checkId, inflate);
        if (imageView != null) {
            final int coverId = R.id.cover;
            final ImageView imageView2 = (ImageView)F3.D_2.q(coverId, inflate);
            if (imageView2 != null) {
                final int titleId = R.id.title;
                final TextView textView = (TextView)F3.D_2.q(titleId, inflate);
                if (textView != null) {
                    // The root is cast to LinearLayout, so the layout's root element must be one.
                    return new EpisodeViewHolder(this, new EpisodeItemBinding((LinearLayout)inflate, imageView, imageView2, textView));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(titleId)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(coverId)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(checkId)));
    }
}
