package app.ui.callbacks;

import android.view.View;

/** A view whose alpha an AnimationUpdateListener of kind 0 drives (fade in or out). */
public class FadeTarget {
    public final View view;

    public FadeTarget(View view) {
        this.view = view;
    }
}
