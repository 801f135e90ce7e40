/*
 * Receives the stream picked for one slot and assigns it to that slot. The slot then takes focus
 * only when focusedIndex is below zero, so a focus already held by any slot is kept.
 */
package app.multiscreen;

import com.synolix.nnland.data.local.db.entities.LiveStream;
import com.synolix.nnland.ui.multi.MultiScreenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StreamSelectedCallback implements Function1 {
    public final MultiScreenActivity activity;
    public final int index;

    public StreamSelectedCallback(MultiScreenActivity multiScreenActivity, int i) {
        this.activity = multiScreenActivity;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        LiveStream liveStream = (LiveStream) obj;
        // A null stream throws here before any slot is changed.
        Intrinsics.checkNotNullParameter(liveStream, "ch");
        MultiScreenActivity multiScreenActivity = this.activity;
        int i2 = this.index;
        multiScreenActivity.assignStream(i2, liveStream);
        if (multiScreenActivity.focusedIndex < 0) {
            multiScreenActivity.focusSlot(i2);
        }
        return Unit.INSTANCE;
    }
}
