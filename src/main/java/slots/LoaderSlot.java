/*
 * Binds one multi-screen slot. inflate builds item_multi_slot and hands its root to bind, which
 * looks up eleven child views by id and wraps them with the root in one LoaderSlot, or throws a
 * NullPointerException naming the first id not found. The slot holds both a Media3 PlayerView and
 * a libVLC VLCVideoLayout. frame is the same object as root, and container is the same object as
 * controls.
 */
package slots;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;

/** View binding of one multi-screen slot (layout item_multi_slot), written as the binding generator would. */
public final class LoaderSlot implements ViewBinding {
    /**
     * The root is never looked up by id; bind takes the view it is given as the root and casts it
     * to FrameLayout.
     */
    public final android.widget.FrameLayout root;
    /** The slot's root frame (the include's root, so it carries the include's id). */
    public final android.widget.FrameLayout frame;
    public final android.widget.ImageButton btnMute;
    public final android.widget.ImageButton btnRemove;
    public final android.widget.ImageButton btnSettings;
    public final android.widget.ImageButton btnSubtitle;
    public final android.widget.ImageButton btnSwap;
    public final android.widget.LinearLayout controls;
    public final android.widget.TextView label;
    public final com.synolix.nnland.ui.widget.BrandLoaderView loader;
    public final android.widget.TextView placeholder;
    public final androidx.media3.ui.PlayerView playerView;
    public final org.videolan.libvlc.util.VLCVideoLayout videoLayout;
    /** The slot's controls row, under the name the multi-screen focus listener reads. */
    public final android.view.View container;
    /** The slot layout has no play/pause button; the multi-screen pause toggle finds none. */
    public final android.widget.ImageButton playPauseButton = null;

    /**
     * Twelve views come in. frame and container are filled from root and controls, and
     * playPauseButton keeps the null from its initializer, because a final field with an
     * initializer is not assigned here.
     */
    public LoaderSlot(android.widget.FrameLayout root, android.widget.ImageButton btnMute, android.widget.ImageButton btnRemove, android.widget.ImageButton btnSettings, android.widget.ImageButton btnSubtitle, android.widget.ImageButton btnSwap, android.widget.LinearLayout controls, android.widget.TextView label, com.synolix.nnland.ui.widget.BrandLoaderView loader, android.widget.TextView placeholder, androidx.media3.ui.PlayerView playerView, org.videolan.libvlc.util.VLCVideoLayout videoLayout) {
        this.root = root;
        this.frame = root;
        this.btnMute = btnMute;
        this.btnRemove = btnRemove;
        this.btnSettings = btnSettings;
        this.btnSubtitle = btnSubtitle;
        this.btnSwap = btnSwap;
        this.controls = controls;
        this.label = label;
        this.loader = loader;
        this.placeholder = placeholder;
        this.playerView = playerView;
        this.videoLayout = videoLayout;
        this.container = controls;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return root;
    }

    /**
     * With no parent, attachToParent is false, so addView is never called on a null parent.
     */
    public static LoaderSlot inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed only so the root gets layout params that fit it; with attachToParent
     * true the parent must be non-null for the addView below.
     */
    public static LoaderSlot inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_multi_slot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoaderSlot bind(View rootView) {
        // id is set before each lookup, so after a break it still names the first view not found,
        // and later lookups never run.
        int id;
        missingId: {
            id = R.id.btn_mute;
            android.widget.ImageButton btnMute = ViewBindings.findChildViewById(rootView, id);
            if (btnMute == null) {
                break missingId;
            }
            id = R.id.btn_remove;
            android.widget.ImageButton btnRemove = ViewBindings.findChildViewById(rootView, id);
            if (btnRemove == null) {
                break missingId;
            }
            id = R.id.btn_settings;
            android.widget.ImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnSettings == null) {
                break missingId;
            }
            id = R.id.btn_subtitle;
            android.widget.ImageButton btnSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (btnSubtitle == null) {
                break missingId;
            }
            id = R.id.btn_swap;
            android.widget.ImageButton btnSwap = ViewBindings.findChildViewById(rootView, id);
            if (btnSwap == null) {
                break missingId;
            }
            // controls is also stored as container, so a missing controls row fails the whole bind
            // rather than leaving container null.
            id = R.id.controls;
            android.widget.LinearLayout controls = ViewBindings.findChildViewById(rootView, id);
            if (controls == null) {
                break missingId;
            }
            id = R.id.label;
            android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.loader;
            com.synolix.nnland.ui.widget.BrandLoaderView loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }
            id = R.id.placeholder;
            android.widget.TextView placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }
            // Both video surfaces are required: a layout that has only one of player_view and
            // video_layout fails at the other.
            id = R.id.player_view;
            androidx.media3.ui.PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }
            id = R.id.video_layout;
            org.videolan.libvlc.util.VLCVideoLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a FrameLayout; any other root type fails
            // here with a ClassCastException instead of the missing-view message.
            return new LoaderSlot((android.widget.FrameLayout) rootView, btnMute, btnRemove, btnSettings, btnSubtitle, btnSwap, controls, label, loader, placeholder, playerView, videoLayout);
        }
        // Reached only through a break. For example, if every view but video_layout is found, id
        // still holds R.id.video_layout, and getResourceName turns it into the full resource name
        // used in the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
