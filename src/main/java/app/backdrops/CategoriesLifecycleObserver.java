package app.backdrops;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.ui.callbacks.RunnableAction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Lifecycle observer holding the category views and list. Its timed work runs through a handler on
 * the main looper.
 */
public final class CategoriesLifecycleObserver implements DefaultLifecycleObserver {

    public final Handler handler;
    public final ImageView thumbnail;
    public final ImageView placeholder;
    public final View emptyView;
    public final Lifecycle lifecycle;
    public ArrayList items;
    public final RunnableAction pendingTask;
    public boolean active;
    /**
     * Never set in the constructor, so it starts at 0.
     */
    public int visibility;

    public CategoriesLifecycleObserver(ImageView imageView, ImageView imageView2, View view, ArrayList arrayList, Lifecycle lifecycle) {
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
    public final void onStop(LifecycleOwner owner) {
        // Stop the scheduled task on the main thread
        this.handler.removeCallbacks(this.pendingTask);
    }

    /** Replaces the slides (for example with newly fetched backdrops) and starts over. */
    public final void showCategories(ArrayList items) {
        this.items = items;
        this.visibility = -1;
        this.handler.removeCallbacks(this.pendingTask);
        boolean empty = items == null || items.isEmpty();
        if (this.emptyView != null) this.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        // The first slide shows at once; each later one follows 6 s after the previous.
        if (!empty && this.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) this.handler.post(this.pendingTask);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        if (this.items != null && !this.items.isEmpty()) {
            this.handler.removeCallbacks(this.pendingTask);
            this.handler.post(this.pendingTask);
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        this.handler.removeCallbacks(this.pendingTask);
        this.lifecycle.removeObserver(this);
    }

    /** Shows the first slide and runs the slideshow while the screen is started. */
    public final void start() {
        showCategories(this.items);
        this.lifecycle.addObserver(this);
    }
}
