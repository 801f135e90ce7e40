/*
 * Binds the channel browser screen. bind looks up nineteen child views by id in a fixed order. The
 * constructor stores them plus four alias fields that point at the same search row, search field
 * and channel grid. The class is open and has a copying constructor, so a subclass can reuse an
 * already bound set of views under its own type. inflate builds the layout and passes the root to
 * bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;

/** View binding of layout activity_channel_list (channel browser), written as the binding generator would. */
public class ChannelListBinding implements ViewBinding {
    public final LinearLayout root;
    /** The grid (channelList), the search field (search) and its row (rowSearch) under the names other code uses. */
    public final RecyclerView itemList;
    /**
     * A third name for channelList besides itemList; all three refer to one RecyclerView.
     */
    public final RecyclerView contentList;
    public final EditText searchInput;
    public final LinearLayout searchBar;
    public final ImageButton back;
    public final TextView modeTitle;
    /**
     * titleText and title are two distinct TextViews, bound from ids title_text and title.
     */
    public final TextView titleText;
    public final TextView title;
    public final TextView timeText;
    public final TextView dateText;
    /**
     * Kept as a plain View, so the layout may use any view type for it.
     */
    public final View searchContainer;
    public final ImageButton favAdd;
    public final ImageButton favMovies;
    public final ImageButton favSeries;
    public final ImageButton settings;
    public final ImageButton switchProfile;
    public final LinearLayout rowSearch;
    public final EditText search;
    public final TextView categoriesTitle;
    public final RecyclerView categoryList;
    public final TextView categoryTitle;
    public final RecyclerView channelList;
    /**
     * Also a plain View, so its type isn't checked at bind time.
     */
    public final View loader;

    /**
     * The constructor is public and does no null checks; bind is the path that guarantees every
     * argument is non-null.
     */
    public ChannelListBinding(LinearLayout root, ImageButton back, TextView modeTitle, TextView titleText, TextView title, TextView timeText, TextView dateText, View searchContainer, ImageButton favAdd, ImageButton favMovies, ImageButton favSeries, ImageButton settings, ImageButton switchProfile, LinearLayout rowSearch, EditText search, TextView categoriesTitle, RecyclerView categoryList, TextView categoryTitle, RecyclerView channelList, View loader) {
        this.root = root;
        this.back = back;
        this.modeTitle = modeTitle;
        this.titleText = titleText;
        this.title = title;
        this.timeText = timeText;
        this.dateText = dateText;
        this.searchContainer = searchContainer;
        this.favAdd = favAdd;
        this.favMovies = favMovies;
        this.favSeries = favSeries;
        this.settings = settings;
        this.switchProfile = switchProfile;
        this.rowSearch = rowSearch;
        this.search = search;
        this.categoriesTitle = categoriesTitle;
        this.categoryList = categoryList;
        this.categoryTitle = categoryTitle;
        this.channelList = channelList;
        this.loader = loader;
        // The aliases take the same references as their sources. A change made through itemList,
        // contentList, searchInput or searchBar is a change to channelList, search or rowSearch.
        this.itemList = channelList;
        this.contentList = channelList;
        this.searchInput = search;
        this.searchBar = rowSearch;
    }

    /** The same views as [o] (for a binding class that other code names differently). */
    protected ChannelListBinding(ChannelListBinding o) {
        // Copies references only: no view is looked up again, and o's views stay shared between
        // both bindings.
        this(o.root, o.back, o.modeTitle, o.titleText, o.title, o.timeText, o.dateText, o.searchContainer, o.favAdd, o.favMovies, o.favSeries, o.settings, o.switchProfile, o.rowSearch, o.search, o.categoriesTitle, o.categoryList, o.categoryTitle, o.channelList, o.loader);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root gets no parent layout params.
     */
    public static ChannelListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, if given, supplies layout params for inflation. It must be non-null when
     * attachToParent is true, since addView is called on it.
     */
    public static ChannelListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added afterwards, so bind sees the full tree whether
        // or not it was attached.
        View root = inflater.inflate(R.layout.activity_channel_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChannelListBinding bind(View rootView) {
        // id holds the last id tried, which is the missing one when a lookup breaks out.
        int id;
        missingId: {
            // Lookups run in constructor order, so the first absent view is the one reported. With
            // search and loader both absent, the message names search.
            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.mode_title;
            TextView modeTitle = ViewBindings.findChildViewById(rootView, id);
            if (modeTitle == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }
            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.search_container;
            // findChildViewById is generic, so each result takes the type of the variable it is
            // assigned to. A view of another type at that id fails with ClassCastException.
            View searchContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }
            id = R.id.fav_add;
            ImageButton favAdd = ViewBindings.findChildViewById(rootView, id);
            if (favAdd == null) {
                break missingId;
            }
            id = R.id.fav_movies;
            ImageButton favMovies = ViewBindings.findChildViewById(rootView, id);
            if (favMovies == null) {
                break missingId;
            }
            id = R.id.fav_series;
            ImageButton favSeries = ViewBindings.findChildViewById(rootView, id);
            if (favSeries == null) {
                break missingId;
            }
            id = R.id.settings;
            ImageButton settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }
            id = R.id.switch_profile;
            ImageButton switchProfile = ViewBindings.findChildViewById(rootView, id);
            if (switchProfile == null) {
                break missingId;
            }
            id = R.id.row_search;
            LinearLayout rowSearch = ViewBindings.findChildViewById(rootView, id);
            if (rowSearch == null) {
                break missingId;
            }
            id = R.id.search;
            EditText search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }
            id = R.id.categories_title;
            TextView categoriesTitle = ViewBindings.findChildViewById(rootView, id);
            if (categoriesTitle == null) {
                break missingId;
            }
            id = R.id.category_list;
            RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
            if (categoryList == null) {
                break missingId;
            }
            id = R.id.category_title;
            TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (categoryTitle == null) {
                break missingId;
            }
            id = R.id.channel_list;
            RecyclerView channelList = ViewBindings.findChildViewById(rootView, id);
            if (channelList == null) {
                break missingId;
            }
            id = R.id.loader;
            View loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }
            // The root cast requires the layout's top view to be a LinearLayout.
            return new ChannelListBinding((LinearLayout) rootView, back, modeTitle, titleText, title, timeText, dateText, searchContainer, favAdd, favMovies, favSeries, settings, switchProfile, rowSearch, search, categoriesTitle, categoryList, categoryTitle, channelList, loader);
        }
        // getResourceName returns package:type/entry, so the message ends in, for example,
        // id/loader.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
