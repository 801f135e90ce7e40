/*
 * Resumption state for BootstrapRepository.fetchWithRetry. The L$ and I$ fields keep an object,
 * two strings, two typed references and three ints across suspensions. n saves the result and then
 * re-enters fetchWithRetry with this object.
 */
package app.sync;

public final class SyncContinuation extends r3.c_2 {
    public Object L$0;
    public String L$1;
    public String L$2;
    public z3.t_2 L$3;
    public app.catalog.D_2 L$4;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public final BootstrapRepository this$0;

    public SyncContinuation(final BootstrapRepository bootstrapRepository, final r3.c_2 completion) {
        super(completion);
        this.this$0 = bootstrapRepository;
    }

    @Override
    public final Object n(final Object result) {
        this.result = result;
        // flag the resumed call
        this.label |= Integer.MIN_VALUE;
        return BootstrapRepository.fetchWithRetry(this.this$0, this);
    }
}
