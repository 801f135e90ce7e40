package app.livetv;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity;

/**
 * Code 0 collapses or expands the EPG header as the list scrolls. (The shrinker had folded
 * RecyclerView's package-private FastScroller listener in as another code; the library keeps its
 * own, so only code 0 is kept.)
 */
public final class EpgScrollListener extends RecyclerView.OnScrollListener {
    public final int action;
    public final Object target;

    @Override
    public final void onScrolled(RecyclerView rv, int dx, int dy) {
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                PlayStreamEpgActivity activity = (PlayStreamEpgActivity) target;
                // The header is left alone while it is locked or the player is fullscreen.
                if (!activity.getImmersive() && !activity.getFullscreenOpen()) {
                    // The header expands only at the very top. It collapses on a downward step of
                    // more than 4 px, and smaller or upward scrolls in between change nothing.
                    if (!rv.canScrollVertically(-1)) {
                        activity.applyEpgState(false);
                    } else if (dy > 4) {
                        activity.applyEpgState(true);
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    public EpgScrollListener(int arg1, Object arg2) {
        super();
        this.action = arg1;
        this.target = arg2;
    }
}
