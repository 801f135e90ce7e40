package app.settings;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.synolix.nnland.ui.settings.SpeedTestActivity;

import app.data.dao.FavoriteDao;
import app.databinding.SpeedTestBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SpeedTestClickListener implements View.OnClickListener {

    public final int action;

    public final SpeedTestActivity activity;

    public SpeedTestClickListener(SpeedTestActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // action 0 closes the screen. Every other value starts a test.
        switch (action) {
            case 0: {
                SpeedTestActivity activity = this.activity;
                int i = SpeedTestActivity.DEFAULT_STATE;
                activity.finish();
                return;
            }
            default: {
                final SpeedTestActivity activity = this.activity;
                SpeedTestBinding speedTestBinding = activity.binding;
                // binding and the three chips are late-initialised, so touching them before setup
                // throws.
                if (speedTestBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) speedTestBinding.startButton).setEnabled(false);
                // The start button is disabled before launching, so further taps cannot begin
                // another run. The chips are reset to a dash so that old results do not show
                // during the new test.
                FavoriteDao accessor = activity.chipPing;
                if (accessor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chipPing");
                    throw null;
                }
                ((TextView) accessor.valueView).setText("—");
                FavoriteDao accessor2 = activity.chipDownload;
                if (accessor2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chipDl");
                    throw null;
                }
                ((TextView) accessor2.valueView).setText("—");
                FavoriteDao accessor3 = activity.chipUpload;
                if (accessor3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chipUl");
                    throw null;
                }
                ((TextView) accessor3.valueView).setText("—");
                // The runner is launched on the activity's lifecycle scope.
                P4.B_2.n(androidx.lifecycle.V_2.e(activity), null, new SpeedTestRunner(activity, null), 3);
                return;
            }
        }
    }
}
