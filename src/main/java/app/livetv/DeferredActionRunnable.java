/*
 * Holds one small call on a target object until run, with the action number deciding how the
 * target is cast and what it receives. Action 0 shows the fullscreen auto-hide controls sized to
 * the player container and the video's shape. Action 2 toggles an idle timer and restarts its
 * timeout. The remaining actions forward the flag to a sink, a callback or an audio event
 * dispatcher, or release a helper. A target of the wrong type for its action fails with
 * ClassCastException inside run.
 */
package app.livetv;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;

import app.databinding.PlayStreamEpgBinding;
import app.idle.IdleTimer;
import app.idle.ToggleSink;
import kotlin.jvm.internal.Intrinsics;
import app.player.AutoHideController;
import app.player2.MediaEngine;
import app.support.DelayedToggleHolder;
import app.toggle.ToggleHolder;

import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity;

public final class DeferredActionRunnable implements Runnable {
    public final int action;
    /**
     * Cast in run to the type the action expects. Its type is not checked when the object is
     * built.
     */
    public final Object target;
    public final boolean flag;

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                PlayStreamEpgActivity activity = (PlayStreamEpgActivity) target;
                if (activity.isFullscreen) {
                    AutoHideController controller = activity.getAutoHide();
                    PlayStreamEpgBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Both reads of binding need it set. A missing binding throws
                    // UninitializedPropertyAccessException.
                    int width = binding.playerContainer.getWidth();
                    PlayStreamEpgBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int height = binding2.playerContainer.getHeight();
                    MediaEngine engine = activity.mediaEngine;
                    // Display aspect ratio of the current video, 0 when unknown
                    float aspectRatio = 0.0F;
                    if (engine != null) {
                        Player player = engine.exoPlayer;
                        if (player != null) {
                            VideoSize videoSize = player.getVideoSize();
                            if (videoSize != null) {
                                int videoHeight = videoSize.height;
                                if (videoHeight > 0) {
                                    // Width is scaled by the pixel aspect ratio before dividing:
                                    // 1440 by 1080 with a ratio of 4/3 gives 1920/1080, about
                                    // 1.78.
                                    aspectRatio = videoSize.width * videoSize.pixelWidthHeightRatio / videoHeight;
                                }
                            }
                        }
                    }
                    controller.show(width, height, aspectRatio, this.flag);
                }
                return;
            }
            case 1: {
                ((ToggleSink) target).sink.accept(flag);
                return;
            }
            case 2: {
                DelayedToggleHolder holder = (DelayedToggleHolder) target;
                boolean enabled = this.flag;
                // The holder's target must be an IdleTimer for this cast to succeed.
                IdleTimer timer = (IdleTimer) holder.target;
                timer.enabled = enabled;
                // Restart the five-minute timeout while enabled
                if (timer.started) {
                    // Clears every pending callback on the handler so the old timeout cannot fire.
                    // A disabled timer stays cancelled, and an unstarted timer only records the
                    // flag.
                    timer.handler.removeCallbacksAndMessages(null);
                    if (timer.enabled) {
                        timer.handler.postDelayed(timer.timeoutTask, 300000L);
                    }
                }
                return;
            }
            case 3: {
                ((AudioRendererEventListener.EventDispatcher) target).skipSilenceEnabledChanged(flag);
                return;
            }
            case 4: {
                ((DownloadHelper) target).release();
                return;
            }
            case 5: {
                ((PreCacheHelper) target).release(flag);
                return;
            }
            default: {
                ((ToggleHolder) target).callback.accept(flag);
                return;
            }
        }
    }

    public DeferredActionRunnable(int i, Object obj, boolean z5) {
        super();
        this.action = i;
        this.target = obj;
        this.flag = z5;
    }
}
