package app.backdrops;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.data.dao.CsaStatsHelper;

import coil.Coil;
import coil.request.ImageRequest;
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
    public final Runnable pendingTask;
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
        // One runnable instance is kept so removeCallbacks in onStop can match it by identity.
        this.pendingTask = this::showNext;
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

    /**
     * Loads the next slide into the hidden view, which the CsaStatsHelper listener then fades in
     * over the shown one, and schedules the following slide 6 s later.
     */
    public final void showNext() {
        // This advances cyclically: with 3 items, index 2 wraps to 0. No slides, no rotation.
        if (this.items == null || this.items.isEmpty()) return;
        this.visibility = (this.visibility + 1) % this.items.size();
        final ImageView active = this.active ? this.placeholder : this.thumbnail;
        final ImageView inactive = !this.active ? this.placeholder : this.thumbnail;
        active.setAlpha(0f);
        active.setVisibility(View.VISIBLE);
        // The built-in crossfade is turned off because the listener crossfades both views.
        ImageRequest request = new ImageRequest.Builder(active.getContext())
                .data(this.items.get(this.visibility))
                .target(active)
                .crossfade(false)
                .listener(new CsaStatsHelper(active, inactive, this))
                .build();
        Coil.imageLoader(active.getContext()).enqueue(request);
        // Removing before posting keeps at most one pending rotation.
        this.handler.removeCallbacks(this.pendingTask);
        this.handler.postDelayed(this.pendingTask, 6000);
    }

    /** Shows the first slide and runs the slideshow while the screen is started. */
    public final void start() {
        showCategories(this.items);
        this.lifecycle.addObserver(this);
    }
}
