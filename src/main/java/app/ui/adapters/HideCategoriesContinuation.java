/*
 * Stores the value it is resumed with and re-enters HideCategoriesActivity.loadHiddenCategories,
 * passing itself so that call can read the stored result and flags.
 */
package app.ui.adapters;

import com.synolix.nnland.ui.categoriesvisibility.HideCategoriesActivity;

import r3.c_2;

public final class HideCategoriesContinuation extends c_2 {
    public final HideCategoriesActivity activity;
    public Object result;
    public int flags;

    public HideCategoriesContinuation(HideCategoriesActivity owner, c_2 resumeWith) {
        super(resumeWith);
        this.activity = owner;
    }

    @Override
    public final Object n(Object resumeWith) {
        this.result = resumeWith;
        // Sets the top bit, Integer.MIN_VALUE, and keeps the other flag bits.
        this.flags |= Integer.MIN_VALUE;
        return HideCategoriesActivity.loadHiddenCategories(this.activity, null, this);
    }
}
