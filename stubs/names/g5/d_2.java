// Names coil.util.-Collections toImmutableList (n0: an unmodifiable copy of the list).
package g5;

public final class d_2 {
    private d_2() {
    }

    /**
     * The backdrop's slow drift (a shrunk helper kept under this name, called by the series detail
     * screen): the image zooms from 100 % to 110 % and back over 20 s, endlessly, until the view
     * leaves the window.
     */
    public static void e(android.widget.ImageView view) {
        view.animate().cancel();
        android.animation.ObjectAnimator x = android.animation.ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f);
        android.animation.ObjectAnimator y = android.animation.ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f);
        for (android.animation.ObjectAnimator a : new android.animation.ObjectAnimator[]{x, y}) {
            a.setDuration(20000L);
            a.setRepeatCount(android.animation.ValueAnimator.INFINITE);
            a.setRepeatMode(android.animation.ValueAnimator.REVERSE);
        }
        final android.animation.AnimatorSet set = new android.animation.AnimatorSet();
        set.playTogether(x, y);
        view.addOnAttachStateChangeListener(new android.view.View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(android.view.View v) {
            }

            @Override
            public void onViewDetachedFromWindow(android.view.View v) {
                set.cancel();
            }
        });
        set.start();
    }

    /** androidx.tracing.Trace.isEnabled(): whether a system trace is being recorded (AppInitializer). */
    public static boolean Q() {
        return androidx.tracing.Trace.isEnabled();
    }

    public static <T> java.util.List<T> n0(java.util.List<? extends T> list) {
        return java.util.Collections.unmodifiableList(new java.util.ArrayList<T>(list));
    }
}
