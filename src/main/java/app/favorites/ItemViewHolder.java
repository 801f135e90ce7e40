/*
 * Wraps one list cell and sizes its poster by the adapter's category when the holder is built.
 * Live items get a fit-center image 140 dp tall. Every other category gets a center-crop image 210
 * dp tall. Each height is converted to pixels with the screen density.
 */
package app.favorites;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.browse.Category;
import app.ui.adapters.VodStreamDao;
import app.ui.adapters.ItemAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final ItemAdapter item;

    public final VodStreamDao binding;

    public ItemViewHolder(final ItemAdapter item, final VodStreamDao binding) {
        super(binding.root);
        this.item = item;
        this.binding = binding;

        final View itemView = binding.root;

        // FIT_CENTER shows the whole live image; CENTER_CROP fills the frame and may cut off the
        // poster's edges.
        binding.image.setScaleType(this.item.owner == Category.LIVE ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);

        final ImageView imgPoster = binding.image;
        final ViewGroup.LayoutParams lp = imgPoster.getLayoutParams();

        // poster height in dp, converted to pixels
        float dp;
        if (this.item.owner == Category.LIVE) {
            dp = 140;
            final Resources res = itemView.getResources();
            Intrinsics.checkNotNullExpressionValue(res, "getResources(...)");
            dp *= res.getDisplayMetrics().density;

        } else {
            dp = 210;
            final Resources res = itemView.getResources();
            Intrinsics.checkNotNullExpressionValue(res, "getResources(...)");
            dp *= res.getDisplayMetrics().density;
        }
        // The cast truncates the pixel value; for example, 210 dp at density 2.625 gives 551.25,
        // stored as 551.
        lp.height = (int) dp;

        // The modified params are set back so the view applies the new height.
        imgPoster.setLayoutParams(lp);
    }
}
