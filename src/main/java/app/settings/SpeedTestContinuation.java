/*
 * Holds the suspended state of SpeedTestActivity.measureLatency: the activity, the last resumed
 * value, a spilled double reference and an integer label. On resume, it sets the label's top bit
 * and calls back into measureLatency with itself.
 */
package app.settings;

import com.synolix.nnland.ui.settings.SpeedTestActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SpeedTestContinuation extends ContinuationImpl {
    /**
     * A Ref.DoubleRef holds a double by reference, so the value stays reachable while the call is
     * suspended.
     */
    public kotlin.jvm.internal.Ref.DoubleRef spilledValue;
    public Object data;
    public int labelState;
    public final SpeedTestActivity activity;

    public SpeedTestContinuation(SpeedTestActivity speedTestActivity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = speedTestActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        this.labelState |= Integer.MIN_VALUE;
        return SpeedTestActivity.measureLatency(this.activity, this);
    }
}
