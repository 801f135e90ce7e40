/*
 * Coroutine body that puts one speed reading on the speed-test screen. create copies the three
 * captured values into a new instance, and invoke builds that instance and runs it immediately.
 * invokeSuspend never suspends: it optionally cancels and drops the gauge's pulse animator, sets
 * the gauge value, then writes the reading with one decimal into resultText. It reads
 * activity.binding three separate times and throws if the binding has not been set.
 */
package app.settings;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.synolix.nnland.ui.settings.SpeedGaugeView;
import com.synolix.nnland.ui.settings.SpeedTestActivity;

import java.util.Arrays;
import java.util.Locale;

import databinding.SpeedTestBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Shows a speed value on the gauge and as text, first stopping the gauge's
 * pulse animation when {@code animate} is set.
 */
public final class GaugeUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final double speed;
    public final boolean animate;
    public final SpeedTestActivity activity;

    /**
     * The arity 2 passed to SuspendLambda matches Function2's two arguments, the scope and the
     * continuation.
     */
    public GaugeUpdateCoroutine(boolean z, SpeedTestActivity speedTestActivity, double d, Continuation continuation) {
        super(2, continuation);
        this.animate = z;
        this.activity = speedTestActivity;
        this.speed = d;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is only cast, not otherwise used. The new instance is started with Unit as its
        // resume value.
        return ((GaugeUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SpeedTestActivity speedTestActivity = this.activity;
        double d = this.speed;
        return new GaugeUpdateCoroutine(this.animate, speedTestActivity, d, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        if (this.animate) {
            final SpeedTestActivity speedTestActivity = this.activity;
            SpeedTestBinding speedTestBinding = speedTestActivity.binding;
            if (speedTestBinding == null) {
                // This call always throws, so the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            SpeedGaugeView speedGaugeView = speedTestBinding.gauge;
            // When animate is true, the pulse animator is cancelled if present and the field is
            // nulled either way. The gauge is therefore left with no pulse animator before the new
            // value is set.
            ValueAnimator valueAnimator = speedGaugeView.pulseAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            speedGaugeView.pulseAnimator = null;
        }
        SpeedTestBinding speedTestBinding2 = this.activity.binding;
        if (speedTestBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The double is narrowed to float for the gauge, while the text below formats the full
        // double.
        speedTestBinding2.gauge.setValue((float) this.speed);
        SpeedTestBinding speedTestBinding3 = this.activity.binding;
        if (speedTestBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = speedTestBinding3.resultText;
        Object[] objArr = {new Double(this.speed)};
        Locale locale = Locale.US;
        // Locale.US keeps a dot as the decimal separator regardless of the device locale. For
        // example, a speed of 47.26 is shown as "47.3".
        textView.setText(String.format(locale, "%.1f", Arrays.copyOf(objArr, objArr.length)));
        return Unit.INSTANCE;
    }

}
