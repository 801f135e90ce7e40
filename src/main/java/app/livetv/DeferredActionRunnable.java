package app.livetv;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

import app.databinding.PlayStreamEpgBinding;
import kotlin.jvm.internal.Intrinsics;
import app.player.AutoHideController;
import app.player2.MediaEngine;

import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity;

/**
 * Runs one deferred call that takes a boolean: action 0 places the live screen's auto-hide button
 * under the video. (The shrinker had folded other classes' boolean callbacks, some of them Media3
 * private lambdas, into this class; nothing here builds them, so only action 0 is kept.)
 */
public final class DeferredActionRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final boolean flag;

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                PlayStreamEpgActivity activity = (PlayStreamEpgActivity) target;
                // Outside fullscreen this does nothing, and the auto-hide controller is not
                // touched.
                if (activity.getFullscreenOpen()) {
                    AutoHideController controller = activity.getAutoHide();
                    PlayStreamEpgBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int width = binding.playerArea.getWidth();
                    PlayStreamEpgBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int height = binding2.playerArea.getHeight();
                    MediaEngine engine = activity.getMediaEngine();
                    // Display aspect ratio of the current video, 0 when unknown
                    float aspectRatio = 0.0F;
                    if (engine != null) {
                        Player player = engine.exoPlayer;
                        if (player != null) {
                            VideoSize videoSize = player.getVideoSize();
                            if (videoSize != null) {
                                int videoHeight = videoSize.height;
                                if (videoHeight > 0) {
                                    // Uses the display ratio, not the stored one: 1440x1080 with
                                    // pixel ratio 1.333 gives about 1.78, the same as 1920x1080
                                    // with ratio 1.0.
                                    aspectRatio = videoSize.width * videoSize.pixelWidthHeightRatio / videoHeight;
                                }
                            }
                        }
                    }
                    controller.show(width, height, aspectRatio, this.flag);
                }
                return;
            }
            default:
                return;
        }
    }

    public DeferredActionRunnable(int i, Object obj, boolean z5) {
        super();
        this.action = i;
        this.target = obj;
        this.flag = z5;
    }
}
