/*
 * Binds the radio screen's views. inflate builds activity_radio and passes its root to bind, which
 * looks up eleven child views by id in a fixed order and wraps them with the root in one
 * LoaderSlot. The first view not found ends the lookup with a NullPointerException naming that id,
 * so bind returns a binding only when every view is present. Two fields are second names for views
 * already held: source for the station logo and buttonView for the play button.
 */
package loader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.synolix.nnland.R;
import com.synolix.nnland.ui.widget.BrandLoaderView;

/** View binding of layout activity_radio (radio screen), written as the binding generator would. */
public final class LoaderSlot implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton backButton;
    public final ImageButton refreshButton;
    public final EditText searchInput;
    public final View loadingIndicator;
    public final TextView emptyText;
    public final RecyclerView streamList;
    public final FrameLayout container;
    public final ImageView stationLogo;
    public final BrandLoaderView spinLoader;
    /** The centre view floating notes start from (stationLogo) and the play button by its role. */
    public final ImageView source;
    public final MaterialButton buttonView;
    public final TextView titleText;
    public final MaterialButton playButton;

    /**
     * Takes twelve views but fills fourteen fields: source is set from stationLogo and buttonView
     * from playButton, so each pair refers to the same view object.
     */
    public LoaderSlot(LinearLayout root, ImageButton backButton, ImageButton refreshButton, EditText searchInput, View loadingIndicator, TextView emptyText, RecyclerView streamList, FrameLayout container, ImageView stationLogo, BrandLoaderView spinLoader, TextView titleText, MaterialButton playButton) {
        this.root = root;
        this.backButton = backButton;
        this.refreshButton = refreshButton;
        this.searchInput = searchInput;
        this.loadingIndicator = loadingIndicator;
        this.emptyText = emptyText;
        this.streamList = streamList;
        this.container = container;
        this.stationLogo = stationLogo;
        this.spinLoader = spinLoader;
        this.source = stationLogo;
        this.buttonView = playButton;
        this.titleText = titleText;
        this.playButton = playButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, attachToParent is false, so addView is never reached with a null parent.
     */
    public static LoaderSlot inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed only so the root gets layout params that fit it; attaching happens
     * through the explicit addView, which needs a non-null parent when attachToParent is true.
     */
    public static LoaderSlot inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoaderSlot bind(View rootView) {
        // id is assigned before each lookup, so on a break it still holds the id of the first
        // missing view, and the message below names that view rather than a later one.
        int id;
        missingId: {
            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.refresh_button;
            ImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }
            id = R.id.search_input;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            // The loading indicator is read as a plain View, so any widget type the layout uses
            // under loading_indicator is accepted, unlike the typed lookups around it.
            id = R.id.loading_indicator;
            View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }
            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.stream_list;
            RecyclerView streamList = ViewBindings.findChildViewById(rootView, id);
            if (streamList == null) {
                break missingId;
            }
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.station_logo;
            ImageView stationLogo = ViewBindings.findChildViewById(rootView, id);
            if (stationLogo == null) {
                break missingId;
            }
            id = R.id.spin_loader;
            BrandLoaderView spinLoader = ViewBindings.findChildViewById(rootView, id);
            if (spinLoader == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.play_button;
            MaterialButton playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }
            // The root is cast to LinearLayout; a layout whose root has another type fails here
            // with a ClassCastException, not with the missing-view message.
            return new LoaderSlot((LinearLayout) rootView, backButton, refreshButton, searchInput, loadingIndicator, emptyText, streamList, container, stationLogo, spinLoader, titleText, playButton);
        }
        // Reached only through a break. For example, if every view but play_button is found, id
        // still holds R.id.play_button, and getResourceName turns it into the full resource name
        // used in the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
