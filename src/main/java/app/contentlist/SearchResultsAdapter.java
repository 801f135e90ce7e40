/*
 * Shows search results in a RecyclerView list, diffing submitted lists with ItemDiffCallback kind
 * 5. Each bound row gets the item name, a poster loaded with 12 px corner rounding and a
 * placeholder chosen by item type, a badge for favorites or selected ids, and fresh click and
 * long-click listeners that carry the adapter and the item. selectedIds is read at bind time, so
 * the badge follows whatever set is held when a row is bound.
 */
package app.contentlist;

import app.browse.FavoriteItem;
import app.browse.ItemDiffCallback;
import app.browse.ItemLongClickListener;
import app.browse.LiveItem;
import app.browse.SeriesItemRow;
import app.browse.VodItem;
import app.catchup.ClickHandler;
import app.databinding.ItemSearchBinding;

import com.synolix.nnland.R;
import kotlin.collections.EmptySet;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Set;

public final class SearchResultsAdapter extends ListAdapter {
    /**
     * One static callback shared by every adapter instance.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(5);
    public final Function1 onFavoriteClick;
    /** The open callback as the row click (ClickHandler kind 16) reads and casts it. */
    public final y3.b_2 owner;
    public final Function1 onItemAction;
    /**
     * Holds item ids as Integer; assigning a new set does not redraw any rows, and the badge
     * changes only on the next bind.
     */
    public Set selectedIds;

    public SearchResultsAdapter(Function1 onFavoriteClick, Function1 onItemAction) {
        super(DIFF_CALLBACK);
        // Callers must pass a z3.h_2; any other Function1 fails this cast with ClassCastException.
        // (z3.h_2 named kotlin.jvm.internal.FunctionReference; the field now takes any Function1.)
        this.onFavoriteClick = onFavoriteClick;
        // A method reference, so each call through owner forwards to onFavoriteClick.invoke.
        this.owner = onFavoriteClick::invoke;
        this.onItemAction = onItemAction;
        this.selectedIds = EmptySet.INSTANCE;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SearchViewHolder holder = (SearchViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        // Every submitted item must be a FavoriteItem, or this cast throws ClassCastException.
        FavoriteItem fav = (FavoriteItem) item;
        ItemSearchBinding binding = holder.binding;
        binding.title.setText(fav.name);
        // VOD and series rows keep the poster placeholder; only live rows switch to the channel
        // icon.
        int placeholder = R.drawable.poster_placeholder;
        if (fav instanceof LiveItem) {
            placeholder = R.drawable.ic_tv_channels_24;
        } else if (!(fav instanceof VodItem) && !(fav instanceof SeriesItemRow)) {
            // Any other FavoriteItem subtype throws here, so a new subtype needs its own branch.
            throw new NoWhenBranchMatchedException();
        }
        ImageView imageView = binding.poster;
        G0.j_2 imageLoader = G0.a_2.a(imageView.getContext());
        Q0.h_2 custom = new Q0.h_2(imageView.getContext());
        custom.c = fav.iconUrl;
        custom.e(imageView);
        custom.d(placeholder);
        custom.c(placeholder);
        custom.b(true);
        custom.f = g5.d_2.n0(m3.i.y0(new coil.transform.Transformation[]{new coil.transform.RoundedCornersTransformation(12.0f)}));
        imageLoader.b(custom.a());
        boolean isFavorite = fav.isFavorite();
        SearchResultsAdapter searchResultsAdapter = holder.adapter;
        // The badge shows for favorites and for items in the selected set.
        binding.badge.setVisibility((isFavorite || searchResultsAdapter.selectedIds.contains(Integer.valueOf(fav.id))) ? View.VISIBLE : View.GONE);
        // Listeners are set again on every bind, so a recycled row always acts on the item it now
        // shows, not the one it held before.
        ClickHandler onItemClicked = new ClickHandler(searchResultsAdapter, fav, 16);
        LinearLayout linearLayout = binding.root;
        linearLayout.setOnClickListener(onItemClicked);
        linearLayout.setOnLongClickListener(new ItemLongClickListener(searchResultsAdapter, fav, 2));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false);
        // i2 tracks the id being looked up, so the exception names the first missing view.
        int i2 = R.id.indicator;
        ImageView imageView = (ImageView) F3.D_2.q(R.id.indicator, inflate);
        if (imageView != null) {
            i2 = R.id.poster;
            ImageView imageView2 = (ImageView) F3.D_2.q(R.id.poster, inflate);
            if (imageView2 != null) {
                i2 = R.id.title;
                TextView textView = (TextView) F3.D_2.q(R.id.title, inflate);
                if (textView != null) {
                    return new SearchViewHolder(this, new ItemSearchBinding((LinearLayout) inflate, imageView, imageView2, textView));
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        // Reached only when a lookup returned null, checked in the order indicator, poster, title.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
