/*
 * Sends a chosen category on to the live channels fragment, which selects it using the row
 * position and the stream adapter held here. Both onCategoryClick and the interface method d reach
 * selectCategory by the same route and return Unit.
 */
package app.multiscreen;

import com.synolix.nnland.data.local.db.entities.LiveCategory;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import y3.c_2;

public final class CategoryCallback implements c_2 {
    public final LiveChannelsFragment fragment;
    public final StreamAdapter adapter;

    public CategoryCallback(LiveChannelsFragment liveChannelsFragment, StreamAdapter streamAdapter) {
        this.fragment = liveChannelsFragment;
        this.adapter = streamAdapter;
    }

    /** A row click: the same as a focus on it. */
    public final Object onCategoryClick(LiveCategory category, int position) {
        return d(category, Integer.valueOf(position));
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        // Both arguments arrive untyped and must be a LiveCategory and an Integer; a null category
        // is rejected by the check below before the fragment is touched.
        LiveCategory liveCategory = (LiveCategory) obj;
        int intValue = ((Integer) obj2).intValue();
        Intrinsics.checkNotNullParameter(liveCategory, "cat");
        LiveChannelsFragment liveChannelsFragment = this.fragment;
        liveChannelsFragment.selectCategory(liveCategory, intValue, this.adapter);
        return Unit.INSTANCE;
    }
}
