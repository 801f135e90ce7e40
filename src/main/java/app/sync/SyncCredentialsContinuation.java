/*
 * Resumption state for CategorySync.runWithRetry. It keeps a SyncStage, two typed references and
 * three ints across suspensions. n saves the result and then calls runWithRetry again with null
 * arguments and this object.
 */
package app.sync;

public final class SyncCredentialsContinuation extends r3.c_2 {
    public SyncStage L$0;
    public y3.b_2 L$1;
    public z3.t_2 L$2;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public final CategorySync this$0;

    public SyncCredentialsContinuation(final CategorySync categorySync, final r3.c_2 completion) {
        super(completion);
        this.this$0 = categorySync;
    }

    @Override
    public final Object n(final Object result) {
        this.result = result;
        // flag the resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runWithRetry(null, null, this);
    }
}
