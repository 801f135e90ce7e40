/*
 * Runnable acting on SeriesDetailActivity. Mode 0 passes the activity's backdrop view to g5.d_2.e.
 * Any other mode marks every row of playlistAdapter as changed, so each row is rebound with the
 * adapter's current progress map and fallback image. If the field it needs is still null, z3.i.h
 * is called with that field's name and throw null raises a NullPointerException.
 */
package app.seriesdetail;

import android.widget.ImageView;

import app.databinding.CategoriesBinding;

import com.synolix.nnland.ui.seriesdetail.SeriesDetailActivity;

public final class UpdateRunnable implements Runnable {
    public final int mode;
    public final SeriesDetailActivity activity;

    public UpdateRunnable(SeriesDetailActivity seriesDetailActivity, int mode) {
        this.mode = mode;
        this.activity = seriesDetailActivity;
    }

    @Override
    public final void run() {
        SeriesDetailActivity seriesDetailActivity = this.activity;
        switch (this.mode) {
            case 0:
                CategoriesBinding binding = seriesDetailActivity.binding;
                if (binding != null) {
                    g5.d_2.e(binding.backdrop);
                    return;
                } else {
                    z3.i.h("binding");
                    throw null;
                }
            default:
                EpisodeAdapter episodeAdapter = seriesDetailActivity.playlistAdapter;
                if (episodeAdapter != null) {
                    episodeAdapter.notifyItemRangeChanged(0, episodeAdapter.getItemCount());
                    return;
                } else {
                    z3.i.h("adapter");
                    throw null;
                }
        }
    }
}
