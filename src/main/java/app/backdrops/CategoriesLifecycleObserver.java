package app.backdrops;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.ui.callbacks.RunnableAction;
import kotlin.jvm.internal.Intrinsics;
import lifecycle.HostLifecycle;
import util.HashUtils;

import java.util.ArrayList;

/**
 * Lifecycle observer holding the category views and list. Its timed work runs through a handler on
 * the main looper.
 */
public final class CategoriesLifecycleObserver implements androidx.lifecycle.e_2 {

    public final Handler handler;
    public final ImageView thumbnail;
    public final ImageView placeholder;
    public final View emptyView;
    public final HostLifecycle lifecycle;
    public ArrayList items;
    public final RunnableAction pendingTask;
    public boolean active;
    /**
     * Never set in the constructor, so it starts at 0.
     */
    public int visibility;

    public CategoriesLifecycleObserver(ImageView imageView, ImageView imageView2, View view, ArrayList arrayList, HostLifecycle lifecycle) {
        // Only lifecycle is checked; the views and the list may be null.
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        this.thumbnail = imageView;
        this.placeholder = imageView2;
        this.emptyView = view;
        this.lifecycle = lifecycle;
        this.items = arrayList;
        // Bound to the main looper, so posted work runs on the UI thread whichever thread builds
        // the observer.
        this.handler = new Handler(Looper.getMainLooper());
        // One runnable instance is kept so removeCallbacks in A can match it by identity.
        this.pendingTask = new RunnableAction(4, this);
        this.active = true;
    }

    @Override
    public final void A(androidx.lifecycle.v_2 owner) {
        // Stop the scheduled task on the main thread
        this.handler.removeCallbacks(this.pendingTask);
    }

    public final void showCategories(ArrayList items) {

    }

    @Override
    public final void c(androidx.lifecycle.v_2 owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public final void d(androidx.lifecycle.v_2 owner) {
    }

    @Override
    public final void e(androidx.lifecycle.v_2 owner) {
        HashUtils.update(owner);
    }

    @Override
    public final void m(androidx.lifecycle.v_2 owner) {
    }

    public final void start() {
    }

    @Override
    public final void t(androidx.lifecycle.v_2 owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }
}
