/*
 * Adds focus feedback to views. applyFocusScale turns off child and padding clipping on a view's
 * parent and grandparent, each only when it holds no scroll view. It then installs a
 * FocusScaleListener that enlarges and raises the view on focus. containsScrollView checks a group
 * and its direct children only. The class also serves as a TitleFilter that matches nothing, which
 * TitleNormalizer.buildFilter returns when it has no usable keywords.
 */
package app.catalog;

import android.view.View;

import java.util.Iterator;

public final class FocusHelper implements TitleFilter {
    /**
     * Shared instance that buildFilter returns when no keyword survives normalization.
     */
    public static final FocusHelper instance = new FocusHelper();

    @Override
    public int priority() {
        return 0;
    }

    @Override
    public boolean matches(String str) {
        // Always false, so this filter never accepts a title.
        return false;
    }

    public static void applyFocusScale(View view, float scale, float elevation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        
        android.view.ViewParent parent = view.getParent();
        android.view.ViewGroup grandParent1 = (parent instanceof android.view.ViewGroup) ? (android.view.ViewGroup) parent : null;
        // Clipping is lifted so the scaled-up view can draw past its parent's bounds; a group
        // holding a scroll view keeps its clipping.
        if (grandParent1 != null && !containsScrollView(grandParent1)) {
            grandParent1.setClipChildren(false);
            grandParent1.setClipToPadding(false);
        }
        
        // Repeats the same step one level up on the grandparent, reading the parent from the view
        // again.
        if (view.getParent() instanceof android.view.ViewGroup) {
            android.view.ViewGroup parentGroup = (android.view.ViewGroup) view.getParent();
            android.view.ViewParent ggParent = parentGroup != null ? parentGroup.getParent() : null;
            android.view.ViewGroup ggParentGroup = (ggParent instanceof android.view.ViewGroup) ? (android.view.ViewGroup) ggParent : null;
            android.view.ViewGroup grandParent2Target = ggParentGroup != null && !containsScrollView(ggParentGroup) ? ggParentGroup : null;
            if (grandParent2Target != null) {
                grandParent2Target.setClipChildren(false);
                grandParent2Target.setClipToPadding(false);
            }
        }
        
        // The elevation argument is in dp and is converted to pixels here; for example 4 at
        // density 2.0 gives a translationZ of 8 px.
        float density = view.getResources().getDisplayMetrics().density;
        FocusScaleListener listener = new FocusScaleListener(scale, elevation * density);
        view.setOnFocusChangeListener(listener);
    }

    /**
     * Looks at the group itself and its immediate children only, so a scroll view nested deeper is
     * not found; a childless group is true only when it is itself a scroll view.
     */
    public static boolean containsScrollView(android.view.ViewGroup viewGroup) {
        if (viewGroup instanceof android.widget.ScrollView || 
            viewGroup instanceof androidx.core.widget.NestedScrollView || 
            viewGroup instanceof android.widget.HorizontalScrollView) {
            return true;
        }
        
        // Walks indices 0 to childCount-1 and skips children that are not groups, since each of
        // the three scroll view types is a ViewGroup.
        kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, viewGroup.getChildCount());
        boolean isEmpty = range.isEmpty();
        
        if (!isEmpty) {
            Iterator iterator = range.iterator();
            while (((kotlin.collections.IntIterator) iterator).hasNext()) {
                int index = ((kotlin.collections.IntIterator) iterator).nextInt();
                View childView = viewGroup.getChildAt(index);
                
                android.view.ViewGroup childGroup = (childView instanceof android.view.ViewGroup) ? (android.view.ViewGroup) childView : null;
                if (childGroup == null) continue;
                
                boolean isScrollView = (childGroup instanceof android.widget.ScrollView) || 
                                       (childGroup instanceof androidx.core.widget.NestedScrollView) || 
                                       (childGroup instanceof android.widget.HorizontalScrollView);
                if (isScrollView) return true;
            }
        }
        
        return false;
    }
}
