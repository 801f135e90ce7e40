/*
 * Resumes CategoriesActivity.loadContent. n stores the value it receives in result, sets the sign
 * bit of label while keeping its low bits, and calls loadContent again with this object, which
 * also carries the activity.
 */
package app.backdrops;

import com.synolix.nnland.ui.categories.CategoriesActivity;

public final class CategoriesContinuation extends r3.c_2 {

    public final CategoriesActivity activity;
    public Object result;
    public int label;

    public CategoriesContinuation(CategoriesActivity categoriesActivity, r3.c_2 continuation) {
        super(continuation);
        this.activity = categoriesActivity;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CategoriesActivity.loadContent(this.activity, null, this);
    }
}
