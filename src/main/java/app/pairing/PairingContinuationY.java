/*
 * Coroutine continuation for PairingClient.lookupCode: it keeps the resume result and the state
 * label, and re-enters that suspend method when resumed.
 */
package app.pairing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PairingContinuationY extends ContinuationImpl {
    public Object result;
    public int label;
    public final PairingClient this$0;

    public PairingContinuationY(PairingClient pairingClient, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = pairingClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // The null argument is not used on resumption, because the re-entered method reads its
        // progress from this continuation.
        return this.this$0.lookupCode(null, this);
    }
}
