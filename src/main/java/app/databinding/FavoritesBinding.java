/*
 * Binds the favorites screen, whose root is a FrameLayout. It has three sections, live, series and
 * VOD, each with a header, a RecyclerView and its own empty-state text, plus one screen-wide empty
 * view. inflate builds the layout, and bind fetches the ten child views in a fixed order, throwing
 * on the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;

/** View binding of layout activity_favorites, written as the binding generator would. */
public final class FavoritesBinding implements ViewBinding {
    public final android.widget.FrameLayout root;
    /**
     * emptyView is a plain View and is separate from the three per-section empty texts.
     */
    public final android.view.View emptyView;
    /**
     * Each section's header, empty text and list are three separate views; nothing here ties their
     * visibility together.
     */
    public final android.widget.TextView liveEmpty;
    public final android.widget.TextView liveHeader;
    public final androidx.recyclerview.widget.RecyclerView liveList;
    public final android.widget.TextView seriesEmpty;
    public final android.widget.TextView seriesHeader;
    public final androidx.recyclerview.widget.RecyclerView seriesList;
    public final android.widget.TextView vodEmpty;
    public final android.widget.TextView vodHeader;
    public final androidx.recyclerview.widget.RecyclerView vodList;

    /**
     * Public and unchecked: callers that pass views directly skip the null checks that bind makes.
     */
    public FavoritesBinding(android.widget.FrameLayout root, android.view.View emptyView, android.widget.TextView liveEmpty, android.widget.TextView liveHeader, androidx.recyclerview.widget.RecyclerView liveList, android.widget.TextView seriesEmpty, android.widget.TextView seriesHeader, androidx.recyclerview.widget.RecyclerView seriesList, android.widget.TextView vodEmpty, android.widget.TextView vodHeader, androidx.recyclerview.widget.RecyclerView vodList) {
        this.root = root;
        this.emptyView = emptyView;
        this.liveEmpty = liveEmpty;
        this.liveHeader = liveHeader;
        this.liveList = liveList;
        this.seriesEmpty = seriesEmpty;
        this.seriesHeader = seriesHeader;
        this.seriesList = seriesList;
        this.vodEmpty = vodEmpty;
        this.vodHeader = vodHeader;
        this.vodList = vodList;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params.
     */
    public static FavoritesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, as addView is then called on it.
     */
    public static FavoritesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_favorites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FavoritesBinding bind(View rootView) {
        // id tracks the current lookup so that the exception can name the missing view.
        int id;
        missingId: {
            // The order is the empty view, then the live, series and vod sections, each checked as
            // empty text, header, list. With both live_list and vod_header absent, live_list is
            // reported.
            id = R.id.empty_view;
            android.view.View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.live_empty;
            android.widget.TextView liveEmpty = ViewBindings.findChildViewById(rootView, id);
            if (liveEmpty == null) {
                break missingId;
            }
            id = R.id.live_header;
            android.widget.TextView liveHeader = ViewBindings.findChildViewById(rootView, id);
            if (liveHeader == null) {
                break missingId;
            }
            id = R.id.live_list;
            // The RecyclerView type is checked only by the assignment cast, so a different view
            // type at live_list throws ClassCastException here.
            androidx.recyclerview.widget.RecyclerView liveList = ViewBindings.findChildViewById(rootView, id);
            if (liveList == null) {
                break missingId;
            }
            id = R.id.series_empty;
            android.widget.TextView seriesEmpty = ViewBindings.findChildViewById(rootView, id);
            if (seriesEmpty == null) {
                break missingId;
            }
            id = R.id.series_header;
            android.widget.TextView seriesHeader = ViewBindings.findChildViewById(rootView, id);
            if (seriesHeader == null) {
                break missingId;
            }
            id = R.id.series_list;
            androidx.recyclerview.widget.RecyclerView seriesList = ViewBindings.findChildViewById(rootView, id);
            if (seriesList == null) {
                break missingId;
            }
            id = R.id.vod_empty;
            android.widget.TextView vodEmpty = ViewBindings.findChildViewById(rootView, id);
            if (vodEmpty == null) {
                break missingId;
            }
            id = R.id.vod_header;
            android.widget.TextView vodHeader = ViewBindings.findChildViewById(rootView, id);
            if (vodHeader == null) {
                break missingId;
            }
            id = R.id.vod_list;
            androidx.recyclerview.widget.RecyclerView vodList = ViewBindings.findChildViewById(rootView, id);
            if (vodList == null) {
                break missingId;
            }
            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return new FavoritesBinding((android.widget.FrameLayout) rootView, emptyView, liveEmpty, liveHeader, liveList, seriesEmpty, seriesHeader, seriesList, vodEmpty, vodHeader, vodList);
        }
        // getResourceName returns package:type/entry, so the message ends in, for example,
        // id/vod_list.
        String missingName = rootView.getResources().getResourceName(id);
        // A missing view raises NullPointerException, so callers can't tell it apart from other
        // null failures by exception type alone.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
