package databinding;

import android.widget.HorizontalScrollView;

import com.google.android.material.chip.ChipGroup;

/**
 * The player's binding as its category-chip scroll (RunnableTask kind 3) names it: the chip row
 * and its scroll view. app.databinding.PlayerBinding is this binding.
 */
public abstract class PlayerBinding {
    public final HorizontalScrollView categoryScroll;
    public final ChipGroup categoryChips;

    protected PlayerBinding(HorizontalScrollView categoryScroll, ChipGroup categoryChips) {
        this.categoryScroll = categoryScroll;
        this.categoryChips = categoryChips;
    }
}
