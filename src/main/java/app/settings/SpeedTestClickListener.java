/*
 * Click listener for the speed-test screen whose action index picks the behaviour: 0 closes the
 * activity and any other value starts a test. Starting a test disables the start button, resets
 * the ping, download and upload chips to a dash, then launches SpeedTestRunner.run on the
 * activity's lifecycle scope. That scope cancels the coroutine when the lifecycle is destroyed.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import com.synolix.nnland.ui.settings.SpeedTestActivity;

import databinding.SpeedChipBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import databinding.SpeedTestBinding;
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
        switch (action) {
            case 0: {
                SpeedTestActivity activity = this.activity;
                activity.finish();
                return;
            }
            default: {
                final SpeedTestActivity activity = this.activity;
                SpeedTestBinding speedTestBinding = activity.binding;
                if (speedTestBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The button is disabled before the launch, so further taps do nothing while the
                // test is starting. Nothing in this listener re-enables it.
                speedTestBinding.startButton.setEnabled(false);
                // Each chip binding is checked before use. An unset chip throws before anything is
                // launched, and the start button is left disabled in that case.
                SpeedChipBinding accessor = activity.chipPing;
                if (accessor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chipPing");
                    throw null;
                }
                accessor.valueView.setText("—");
                SpeedChipBinding accessor2 = activity.chipDl;
                if (accessor2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chipDl");
                    throw null;
                }
                accessor2.valueView.setText("—");
                SpeedChipBinding accessor3 = activity.chipUl;
                if (accessor3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chipUl");
                    throw null;
                }
                accessor3.valueView.setText("—");
                // The default start mode schedules the coroutine at once on the scope's
                // dispatcher. The lambda ignores its scope argument and passes only the
                // continuation to run.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, cont) -> new SpeedTestRunner(activity).run(cont));
                return;
            }
        }
    }
}
