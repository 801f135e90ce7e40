/*
 * Coroutine continuation for TVPairingActivity.saveSession: the L$ fields keep object locals, I$0
 * keeps an int local, and label keeps the step, so that the method can resume after it suspends.
 */
package app.pairing;

import com.synolix.nnland.ui.pairing.TVPairingActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TVPairingContinuation extends ContinuationImpl {
    public TVPairingActivity L$0;
    public TVPairingActivity.PairedCredentials L$1;
    public String L$2;
    public String L$3;
    public Object L$4;
    public int I$0;
    public Object result;
    public int label;
    public final TVPairingActivity this$0;

    public TVPairingContinuation(TVPairingActivity tVPairingActivity, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = tVPairingActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // The null argument is not used on resumption, because the re-entered method reads its
        // saved locals from this continuation.
        return this.this$0.saveSession(null, this);
    }
}
