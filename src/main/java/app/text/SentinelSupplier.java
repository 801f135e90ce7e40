/*
 * Supplier whose behaviour is picked by kind. ALWAYS_THROW makes get throw IllegalStateException.
 * Any other kind returns a value from the media player's default session-id generator.
 * LazySupplier keeps an ALWAYS_THROW instance only as an identity marker.
 */
package app.text;

import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;
import com.google.common.base.Supplier;

public final class SentinelSupplier implements Supplier {

    /** Kind whose {@link #get()} always throws. */
    public static final int ALWAYS_THROW = 0;

    public final int kind;

    public SentinelSupplier(int kind) { this.kind = kind; }

    @Override
    public final Object get() {
        switch (kind) {
            case ALWAYS_THROW:
                throw new IllegalStateException();
            default:
                return DefaultPlaybackSessionManager.DEFAULT_SESSION_ID_GENERATOR.get();
        }
    }
}
