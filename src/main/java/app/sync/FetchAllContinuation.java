/*
 * Resumption state for WeatherRepository.saveCache. The L$ and I$ fields hold values kept across a
 * suspension, and n saves the incoming result before calling saveCache again with this object.
 */
package app.sync;

import java.util.List;

public final class FetchAllContinuation extends r3.c_2 {
    public WeatherRepository L$0;
    public List L$1;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final WeatherRepository this$0;

    public FetchAllContinuation(final WeatherRepository weatherRepository, final r3.c_2 completion) {
        super(completion);
        this.this$0 = weatherRepository;
    }

    @Override
    public final Object n(final Object result) {
        this.result = result;
        // flag the resumed call
        this.label |= Integer.MIN_VALUE;
        // Placeholder arguments are passed because the state needed to continue travels in this
        // object.
        return WeatherRepository.saveCache(this.this$0, null, 0, 0, null, this);
    }
}
