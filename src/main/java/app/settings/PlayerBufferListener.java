package app.settings;

import com.synolix.nnland.ui.settings.PlayerSettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the index of the chosen option and launches a coroutine for {@code key}
 * with it on the activity's lifecycle scope.
 */
public final class PlayerBufferListener implements Function1 {
    public final PlayerSettingsActivity activity;
    public final String key;
    public final String[] options;

    public PlayerBufferListener(PlayerSettingsActivity activity, String key, String[] options) {
        this.activity = activity;
        this.key = key;
        this.options = options;
    }

    @Override
    public Object invoke(Object continuation) {
        // The argument is the chosen index as a boxed Integer, despite the parameter name. Any
        // other type throws ClassCastException, and null throws on unboxing.
        int i = (Integer) continuation;

        PlayerSettingsActivity activity = this.activity;
        // Returns at once; the work runs in the launched coroutine.
        P4.B_2.n(
                androidx.lifecycle.V_2.e(activity),
                null,
                new PlayerSettingsLoadCoroutine(activity, key, options, i, null), 3
        );
        return Unit.INSTANCE;
    }
}
