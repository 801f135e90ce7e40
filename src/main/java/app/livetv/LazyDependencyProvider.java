/*
 * Produces one activity-bound result per invoke, chosen by action: a simulated back-key press, a
 * flag for television-style devices, a fresh EdgeSwipeDetector, or an AutoHideController on the
 * control button. Each call that returns an object builds a new one.
 */
package app.livetv;

import android.app.UiModeManager;
import android.view.KeyEvent;
import android.widget.ImageButton;

import app.catalog.EdgeSwipeDetector;
import app.databinding.PlayStreamEpgBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.player.AutoHideController;

import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity;

public final class LazyDependencyProvider implements Function0 {
    public final int action;
    public final PlayStreamEpgActivity activity;

    public LazyDependencyProvider(PlayStreamEpgActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        UiModeManager manager = null;
        PlayStreamEpgActivity activity = this.activity;
        switch (action) {
            case 0: {
                // Simulate a press of the back key
                activity.dispatchKeyEvent(new KeyEvent(0, 4));
                activity.dispatchKeyEvent(new KeyEvent(1, 4));
                return Unit.INSTANCE;
            }
            case 1: {
                // True on television UI mode or leanback devices
                Object systemService = activity.getSystemService("uimode");
                // If the service is missing or of another type, only the leanback feature decides
                // the result.
                if (systemService instanceof UiModeManager) {
                    manager = (UiModeManager) systemService;
                }
                return (manager != null && manager.getCurrentModeType() == 4)
                        || activity.getPackageManager().hasSystemFeature("android.software.leanback");
            }
            case 2: {
                return new EdgeSwipeDetector(activity);
            }
            default: {
                // binding must be set before this runs, or UninitializedPropertyAccessException is
                // thrown.
                PlayStreamEpgBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageButton button = binding.controlButton;
                return new AutoHideController(button);
            }
        }
    }
}
