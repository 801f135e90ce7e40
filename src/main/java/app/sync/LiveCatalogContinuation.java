/*
 * Resumption state for BootstrapRepository.cacheBootstrap. n stores the incoming result and calls
 * cacheBootstrap again with a null argument and this object.
 */
package app.sync;

public final class LiveCatalogContinuation extends r3.c_2 {
    public Object result;
    public int label;
    public final BootstrapRepository this$0;

    public LiveCatalogContinuation(final BootstrapRepository bootstrapRepository, final r3.c_2 completion) {
        super(completion);
        this.this$0 = bootstrapRepository;
    }

    @Override
    public final Object n(final Object result) {
        this.result = result;
        // flag the resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.cacheBootstrap(null, this);
    }
}
