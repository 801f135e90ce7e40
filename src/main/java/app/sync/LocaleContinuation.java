/*
 * Resumption state for WeatherRepository.loadCachedWeather. The L$ and I$ fields keep a
 * repository, a Locale, a String and two ints across a suspension. n saves the result before
 * calling loadCachedWeather again with this object.
 */
package app.sync;

import java.util.Locale;

public final class LocaleContinuation extends r3.c_2 {
    public WeatherRepository L$0;
    public Locale L$1;
    public String L$2;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final WeatherRepository this$0;

    public LocaleContinuation(final WeatherRepository weatherRepository, final r3.c_2 completion) {
        super(completion);
        this.this$0 = weatherRepository;
    }

    @Override
    public final Object n(final Object result) {
        this.result = result;
        // flag the resumed call
        this.label |= Integer.MIN_VALUE;
        return WeatherRepository.loadCachedWeather(this.this$0, null, this);
    }
}
