/*
 * Receiving-side contract: cancel via c, iterate elements through a ChannelIterator.
 */
package R4;

import java.util.concurrent.CancellationException;

public interface p_2 {
    void c(CancellationException cause);

    kotlinx.coroutines.channels.ChannelIterator iterator();
}
