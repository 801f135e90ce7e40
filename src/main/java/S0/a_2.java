/*
 * Keeps an ImageView's animated drawable running only while the observed lifecycle is started.
 * onStart and onStop set the flag d and call a(). b() swaps the drawable, stopping the old
 * animation and starting the new one if the lifecycle is still started.
 */
package S0;


import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class a_2 implements DefaultLifecycleObserver {
    public final ImageView e;
    /**
     * True between onStart and onStop and false by default, so a drawable set before onStart stays
     * stopped.
     */
    public boolean d;

    public a_2(ImageView e) {
        this.e = e;
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        this.d = false;
        a();
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hash depend only on the ImageView, so two observers for the same view
        // compare equal.
        return this == obj || ((obj instanceof a_2) && Intrinsics.areEqual(this.e, ((a_2) obj).e));
    }

    @Override
    public final int hashCode() {
        return this.e.hashCode();
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        this.d = true;
        a();
    }

    // Starts or stops the shown drawable's animation according to d.
    public final void a() {
        Drawable drawable = this.e.getDrawable();
        Animatable animatable = drawable instanceof Animatable ? (Animatable) drawable : null;
        // Drawables that are not Animatable are ignored, and so is a view with no drawable.
        if (animatable == null) {
            return;
        }
        if (this.d) {
            animatable.start();
        } else {
            animatable.stop();
        }
    }

    // Stops the old drawable's animation before showing the new drawable.
    public final void b(Drawable drawable) {
        ImageView imageView = this.e;
        Drawable drawable2 = imageView.getDrawable();
        // The outgoing animation is stopped even when d is true, because after the swap a() only
        // reaches the new drawable.
        Animatable animatable = drawable2 instanceof Animatable ? (Animatable) drawable2 : null;
        if (animatable != null) {
            animatable.stop();
        }
        imageView.setImageDrawable(drawable);
        a();
    }
}
