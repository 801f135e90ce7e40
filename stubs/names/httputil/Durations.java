// Names okhttp3.internal.Util.checkDuration("timeout", duration, TimeUnit.SECONDS): the duration in
// milliseconds as an int, rejecting negative or too large values.
package httputil;

import java.util.concurrent.TimeUnit;

public final class Durations {
    private Durations() {}

    public static int checkDuration(long seconds) {
        if (seconds < 0L) throw new IllegalStateException("timeout < 0");
        long millis = TimeUnit.SECONDS.toMillis(seconds);
        if (millis > Integer.MAX_VALUE) throw new IllegalArgumentException("timeout too large.");
        if (millis == 0L && seconds > 0L) throw new IllegalArgumentException("timeout too small.");
        return (int) millis;
    }
}
