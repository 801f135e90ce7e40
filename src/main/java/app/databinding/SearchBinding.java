/*
 * Binds the search screen: a ConstraintLayout root holding a back button, a text field and its
 * input layout, and live, series and VOD sections, each with a header and a RecyclerView. It also
 * holds a scroll container, a status text, and a VOD loading group with a brand loader and its
 * text. inflate builds activity_search and passes the root to bind. bind resolves all fourteen
 * children by id and returns them as final fields, or throws with the name of the first id it
 * cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;

/** View binding of layout activity_search, written as the binding generator would. */
public final class SearchBinding implements ViewBinding {
    /**
     * Field names do not always follow the ids: liveHeader is label_live, emptyText is
     * status_text, vodGroup is vod_loading and vodLoader is vod_loading_brand, as bind shows.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.ImageButton backButton;
    public final com.google.android.material.textfield.TextInputEditText searchField;
    public final android.widget.TextView liveHeader;
    public final android.widget.TextView seriesHeader;
    public final android.widget.TextView vodHeader;
    public final androidx.recyclerview.widget.RecyclerView liveList;
    public final androidx.recyclerview.widget.RecyclerView seriesList;
    public final androidx.recyclerview.widget.RecyclerView vodList;
    public final android.widget.ScrollView scroll;
    public final com.google.android.material.textfield.TextInputLayout searchLayout;
    public final android.widget.TextView emptyText;
    public final android.widget.LinearLayout vodGroup;
    public final com.synolix.nnland.ui.widget.BrandLoaderView vodLoader;
    public final android.widget.TextView vodLoadingText;

    /**
     * Takes views already found and stores them without checks; only bind verifies first that none
     * is null.
     */
    public SearchBinding(androidx.constraintlayout.widget.ConstraintLayout root, android.widget.ImageButton backButton, com.google.android.material.textfield.TextInputEditText searchField, android.widget.TextView liveHeader, android.widget.TextView seriesHeader, android.widget.TextView vodHeader, androidx.recyclerview.widget.RecyclerView liveList, androidx.recyclerview.widget.RecyclerView seriesList, androidx.recyclerview.widget.RecyclerView vodList, android.widget.ScrollView scroll, com.google.android.material.textfield.TextInputLayout searchLayout, android.widget.TextView emptyText, android.widget.LinearLayout vodGroup, com.synolix.nnland.ui.widget.BrandLoaderView vodLoader, android.widget.TextView vodLoadingText) {
        this.root = root;
        this.backButton = backButton;
        this.searchField = searchField;
        this.liveHeader = liveHeader;
        this.seriesHeader = seriesHeader;
        this.vodHeader = vodHeader;
        this.liveList = liveList;
        this.seriesList = seriesList;
        this.vodList = vodList;
        this.scroll = scroll;
        this.searchLayout = searchLayout;
        this.emptyText = emptyText;
        this.vodGroup = vodGroup;
        this.vodLoader = vodLoader;
        this.vodLoadingText = vodLoadingText;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    public static SearchBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater has no container to make layout params for the root, and
        // the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The third argument is always false so the parent serves only for layout params;
        // attaching is done by hand below, so attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchBinding bind(View rootView) {
        int id;
        // Each step writes id before its lookup, so a break keeps the id of the first missing
        // view; because the checks run in this fixed order, that order decides which id is
        // reported when several are absent.
        missingId: {
            id = R.id.back_button;
            android.widget.ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.et_search;
            com.google.android.material.textfield.TextInputEditText searchField = ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) {
                break missingId;
            }
            id = R.id.label_live;
            android.widget.TextView liveHeader = ViewBindings.findChildViewById(rootView, id);
            if (liveHeader == null) {
                break missingId;
            }
            id = R.id.series_header;
            android.widget.TextView seriesHeader = ViewBindings.findChildViewById(rootView, id);
            if (seriesHeader == null) {
                break missingId;
            }
            id = R.id.label_vod;
            android.widget.TextView vodHeader = ViewBindings.findChildViewById(rootView, id);
            if (vodHeader == null) {
                break missingId;
            }
            id = R.id.rv_search_live;
            androidx.recyclerview.widget.RecyclerView liveList = ViewBindings.findChildViewById(rootView, id);
            if (liveList == null) {
                break missingId;
            }
            id = R.id.series_list;
            androidx.recyclerview.widget.RecyclerView seriesList = ViewBindings.findChildViewById(rootView, id);
            if (seriesList == null) {
                break missingId;
            }
            id = R.id.rv_search_vod;
            androidx.recyclerview.widget.RecyclerView vodList = ViewBindings.findChildViewById(rootView, id);
            if (vodList == null) {
                break missingId;
            }
            id = R.id.scroll_search;
            android.widget.ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }
            id = R.id.search_input_layout;
            com.google.android.material.textfield.TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            id = R.id.status_text;
            android.widget.TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            // findChildViewById casts to the type of the variable, so a view with this id that is
            // not a LinearLayout (or, next, not a BrandLoaderView) throws ClassCastException
            // instead of reaching the missing-view branch.
            id = R.id.vod_loading;
            android.widget.LinearLayout vodGroup = ViewBindings.findChildViewById(rootView, id);
            if (vodGroup == null) {
                break missingId;
            }
            id = R.id.vod_loading_brand;
            com.synolix.nnland.ui.widget.BrandLoaderView vodLoader = ViewBindings.findChildViewById(rootView, id);
            if (vodLoader == null) {
                break missingId;
            }
            id = R.id.vod_loading_text;
            android.widget.TextView vodLoadingText = ViewBindings.findChildViewById(rootView, id);
            if (vodLoadingText == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout; a layout with another root type throws
            // ClassCastException.
            return new SearchBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backButton, searchField, liveHeader, seriesHeader, vodHeader, liveList, seriesList, vodList, scroll, searchLayout, emptyText, vodGroup, vodLoader, vodLoadingText);
        }
        // Reached only through a break; getResourceName turns the int id into its
        // "package:type/entry" form, e.g. a message ending in ":id/vod_loading_text".
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
