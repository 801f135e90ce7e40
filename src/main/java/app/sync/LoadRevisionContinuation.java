/*
 * Resumption state for WeatherRepository.isCacheStale. n saves the incoming result and then calls
 * isCacheStale again with the repository and this object.
 */
package app.sync;

public final class LoadRevisionContinuation extends r3.c_2 {
    public Object result;
    public int label;
    public final WeatherRepository this$0;

    public LoadRevisionContinuation(final WeatherRepository weatherRepository, final r3.c_2 completion) {
        super(completion);
        this.this$0 = weatherRepository;
    }

    @Override
    public final Object n(final Object result) {
        this.result = result;
        // flag the resumed call
        this.label |= Integer.MIN_VALUE;
        return WeatherRepository.isCacheStale(this.this$0, this);
    }
}
