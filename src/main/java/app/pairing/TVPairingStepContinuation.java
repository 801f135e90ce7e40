/*
 * Coroutine continuation for the TV pairing screen's status polling: it keeps the activity and one
 * string across a suspension, along with the result and label.
 */
package app.pairing;

import com.synolix.nnland.ui.pairing.TVPairingActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TVPairingStepContinuation extends ContinuationImpl {
    public TVPairingActivity L$0;
    public String L$1;
    public Object result;
    public int label;
    public final TVPairingActivity this$0;

    public TVPairingStepContinuation(TVPairingActivity tVPairingActivity, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = tVPairingActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // The static method is called with the owning activity and a null argument; on resumption
        // it reads its saved state from this continuation.
        return TVPairingActivity.pollPairingStatus(this.this$0, null, this);
    }
}
