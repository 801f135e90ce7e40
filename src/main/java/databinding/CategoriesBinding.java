/*
 * Binds the home screen layout activity_categories. bind walks twenty-five required child ids in
 * alphabetical order. Plain views are kept as found, while card, deck, slide-card, header and
 * weather-panel views are each passed to their own binding's bind, so nested children are resolved
 * too. The first absent id stops the walk and is named in a NullPointerException, so a binding is
 * returned only when every child was found. The header binding is also handed to the
 * ContentBinding base, with null as its second argument.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.HeaderBinding;
import com.synolix.nnland.R;

/** View binding of R.layout.activity_categories (the home screen), written as the binding generator would. */
public final class CategoriesBinding extends app.databinding.ContentBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Four primary tiles, each bound by CardBinding.bind, so each card view must itself hold
     * accent, icon, subtitle and title children.
     */
    public final CardBinding cardLiveTv;
    public final CardBinding cardMovies;
    public final CardBinding cardRadio;
    public final CardBinding cardSeries;
    public final LinearLayout controls;
    /**
     * Six deck tiles, each bound through ItemBinding.bind.
     */
    public final ItemBinding deckDarter;
    public final ItemBinding deckHabit;
    public final ItemBinding deckSeriesLatest;
    public final ItemBinding deckSpin;
    public final ItemBinding deckVodRecent;
    public final ItemBinding deckWhiteboard;
    public final ImageButton forYouButton;
    /**
     * The same HeaderBinding object is also passed to the ContentBinding constructor.
     */
    public final HeaderBinding header;
    public final ImageView logo;
    public final ImageButton logoutButton;
    public final ImageButton menuButton;
    /**
     * primaryRow and secondaryRow are bound as containers only; the tiles inside them are separate
     * fields found by their own ids.
     */
    public final LinearLayout primaryRow;
    public final ImageButton searchButton;
    public final LinearLayout secondaryRow;
    public final SlideCardBinding seriesCard;
    public final ImageButton settingsButton;
    public final LinearLayout topActions;
    public final SlideCardBinding vodCard;
    public final ImageButton wallpaperButton;
    public final WeatherPanelBinding weatherPanel;

    /**
     * Private, so only bind creates instances, and it passes a found view or nested binding for
     * all twenty-five children.
     */
    private CategoriesBinding(ConstraintLayout root, CardBinding cardLiveTv, CardBinding cardMovies, CardBinding cardRadio, CardBinding cardSeries, LinearLayout controls, ItemBinding deckDarter, ItemBinding deckHabit, ItemBinding deckSeriesLatest, ItemBinding deckSpin, ItemBinding deckVodRecent, ItemBinding deckWhiteboard, ImageButton forYouButton, HeaderBinding header, ImageView logo, ImageButton logoutButton, ImageButton menuButton, LinearLayout primaryRow, ImageButton searchButton, LinearLayout secondaryRow, SlideCardBinding seriesCard, ImageButton settingsButton, LinearLayout topActions, SlideCardBinding vodCard, ImageButton wallpaperButton, WeatherPanelBinding weatherPanel) {
        // ContentBinding is given the header binding and null as its second argument.
        super(header, null);
        this.root = root;
        this.cardLiveTv = cardLiveTv;
        this.cardMovies = cardMovies;
        this.cardRadio = cardRadio;
        this.cardSeries = cardSeries;
        this.controls = controls;
        this.deckDarter = deckDarter;
        this.deckHabit = deckHabit;
        this.deckSeriesLatest = deckSeriesLatest;
        this.deckSpin = deckSpin;
        this.deckVodRecent = deckVodRecent;
        this.deckWhiteboard = deckWhiteboard;
        this.forYouButton = forYouButton;
        this.header = header;
        this.logo = logo;
        this.logoutButton = logoutButton;
        this.menuButton = menuButton;
        this.primaryRow = primaryRow;
        this.searchButton = searchButton;
        this.secondaryRow = secondaryRow;
        this.seriesCard = seriesCard;
        this.settingsButton = settingsButton;
        this.topActions = topActions;
        this.vodCard = vodCard;
        this.wallpaperButton = wallpaperButton;
        this.weatherPanel = weatherPanel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static CategoriesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; with attachToParent true it must be non-null,
        // since addView is then called on it.
        View view = inflater.inflate(R.layout.activity_categories, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * The lookups follow the ids alphabetically, so when several views are missing the earliest
     * name wins. For example, a layout lacking both logo and menu_button throws for logo and never
     * searches menu_button.
     */
    public static CategoriesBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.card_live_tv;
            // For nested layouts only the container view is found here; its inner children are
            // resolved by the nested bind on the next line.
            View cardLiveTvView = ViewBindings.findChildViewById(rootView, id);
            if (cardLiveTvView == null) break missingId;
            // CardBinding.bind casts this view to LinearLayout and throws its own
            // NullPointerException if the card lacks accent, icon, subtitle or title. A broken
            // card therefore fails here with the inner id's name rather than card_live_tv.
            CardBinding cardLiveTv = CardBinding.bind(cardLiveTvView);
            id = R.id.card_movies;
            View cardMoviesView = ViewBindings.findChildViewById(rootView, id);
            if (cardMoviesView == null) break missingId;
            CardBinding cardMovies = CardBinding.bind(cardMoviesView);
            id = R.id.card_radio;
            View cardRadioView = ViewBindings.findChildViewById(rootView, id);
            if (cardRadioView == null) break missingId;
            CardBinding cardRadio = CardBinding.bind(cardRadioView);
            id = R.id.card_series;
            View cardSeriesView = ViewBindings.findChildViewById(rootView, id);
            if (cardSeriesView == null) break missingId;
            CardBinding cardSeries = CardBinding.bind(cardSeriesView);
            id = R.id.controls;
            LinearLayout controls = ViewBindings.findChildViewById(rootView, id);
            if (controls == null) break missingId;
            id = R.id.deck_darter;
            View deckDarterView = ViewBindings.findChildViewById(rootView, id);
            if (deckDarterView == null) break missingId;
            // Each deck tile is bound right after it is found, so a failure inside
            // ItemBinding.bind surfaces before the next deck id is looked up.
            ItemBinding deckDarter = ItemBinding.bind(deckDarterView);
            id = R.id.deck_habit;
            View deckHabitView = ViewBindings.findChildViewById(rootView, id);
            if (deckHabitView == null) break missingId;
            ItemBinding deckHabit = ItemBinding.bind(deckHabitView);
            id = R.id.deck_series_latest;
            View deckSeriesLatestView = ViewBindings.findChildViewById(rootView, id);
            if (deckSeriesLatestView == null) break missingId;
            ItemBinding deckSeriesLatest = ItemBinding.bind(deckSeriesLatestView);
            id = R.id.deck_spin;
            View deckSpinView = ViewBindings.findChildViewById(rootView, id);
            if (deckSpinView == null) break missingId;
            ItemBinding deckSpin = ItemBinding.bind(deckSpinView);
            id = R.id.deck_vod_recent;
            View deckVodRecentView = ViewBindings.findChildViewById(rootView, id);
            if (deckVodRecentView == null) break missingId;
            ItemBinding deckVodRecent = ItemBinding.bind(deckVodRecentView);
            id = R.id.deck_whiteboard;
            View deckWhiteboardView = ViewBindings.findChildViewById(rootView, id);
            if (deckWhiteboardView == null) break missingId;
            ItemBinding deckWhiteboard = ItemBinding.bind(deckWhiteboardView);
            id = R.id.for_you_button;
            ImageButton forYouButton = ViewBindings.findChildViewById(rootView, id);
            if (forYouButton == null) break missingId;
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) break missingId;
            // The nested header binding is built here and later given both to the header field and
            // to the base constructor.
            HeaderBinding header = HeaderBinding.bind(headerView);
            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) break missingId;
            id = R.id.logout_button;
            ImageButton logoutButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) break missingId;
            id = R.id.menu_button;
            ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) break missingId;
            id = R.id.primary_row;
            LinearLayout primaryRow = ViewBindings.findChildViewById(rootView, id);
            if (primaryRow == null) break missingId;
            id = R.id.search_button;
            ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) break missingId;
            id = R.id.secondary_row;
            LinearLayout secondaryRow = ViewBindings.findChildViewById(rootView, id);
            if (secondaryRow == null) break missingId;
            id = R.id.series_card;
            View seriesCardView = ViewBindings.findChildViewById(rootView, id);
            if (seriesCardView == null) break missingId;
            // The series and VOD slide cards come from two separate SlideCardBinding.bind calls on
            // different views.
            SlideCardBinding seriesCard = SlideCardBinding.bind(seriesCardView);
            id = R.id.settings_button;
            ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
            if (settingsButton == null) break missingId;
            id = R.id.top_actions;
            LinearLayout topActions = ViewBindings.findChildViewById(rootView, id);
            if (topActions == null) break missingId;
            id = R.id.vod_card;
            View vodCardView = ViewBindings.findChildViewById(rootView, id);
            if (vodCardView == null) break missingId;
            SlideCardBinding vodCard = SlideCardBinding.bind(vodCardView);
            id = R.id.wallpaper_button;
            ImageButton wallpaperButton = ViewBindings.findChildViewById(rootView, id);
            if (wallpaperButton == null) break missingId;
            id = R.id.weather_panel;
            View weatherPanelView = ViewBindings.findChildViewById(rootView, id);
            if (weatherPanelView == null) break missingId;
            // The weather panel is the last nested bind; once it returns, every required child has
            // been found.
            WeatherPanelBinding weatherPanel = WeatherPanelBinding.bind(weatherPanelView);
            // Argument order must match the constructor's parameter list, which after the root
            // follows the same alphabetical order as the lookups. Swapping two same-typed
            // arguments, such as two ItemBindings, would still compile but bind the wrong tiles.
            // The root is cast to ConstraintLayout, throwing ClassCastException if it is another
            // type.
            return new CategoriesBinding((ConstraintLayout) rootView, cardLiveTv, cardMovies, cardRadio, cardSeries, controls, deckDarter, deckHabit, deckSeriesLatest, deckSpin, deckVodRecent, deckWhiteboard, forYouButton, header, logo, logoutButton, menuButton, primaryRow, searchButton, secondaryRow, seriesCard, settingsButton, topActions, vodCard, wallpaperButton, weatherPanel);
        }
        // id holds the id written just before the failing lookup, and getResourceName turns it
        // into the readable resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
