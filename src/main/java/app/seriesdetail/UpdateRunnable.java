package app.seriesdetail;

import android.widget.ImageView;

import app.databinding.SeriesDetailBinding;

import com.synolix.nnland.ui.seriesdetail.SeriesDetailActivity;

/**
 * Mode 0 acts on the backdrop image; any other mode redraws every episode row.
 */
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
                SeriesDetailBinding binding = seriesDetailActivity.binding;
                if (binding != null) {
                    // A slow zoom on the backdrop.
                    ((ImageView) binding.backdropImage).animate().scaleX(1.08f).scaleY(1.08f).setDuration(12000L).start();
                    return;
                } else {
                    // This is the path taken when binding has not been set yet. Nothing after it
                    // runs.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                EpisodeAdapter episodeAdapter = seriesDetailActivity.adapter;
                if (episodeAdapter != null) {
                    // Every current row is marked changed, so onBindViewHolder runs again for each
                    // one.
                    episodeAdapter.notifyItemRangeChanged(0, episodeAdapter.getItemCount());
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
        }
    }
}
