/*
 * Binds the home header layout's root and its fourteen named children into one object of final
 * fields, so callers reach the expiry, city, temperature, focus and two-day forecast views without
 * their own lookups. Either inflate overload builds the view tree and hands it to bind, which
 * looks up each child once in a fixed order and fails on the first one missing. A caller that
 * already holds the inflated view can call bind directly. The constructor also passes the root and
 * the subtitle view to its superclass, so that superclass and these fields hold the same view
 * objects.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;

/** View binding of R.layout.home_header (the home screen's header card: account expiry and weather), written as the binding generator would. */
public final class HeaderBinding extends databinding.AccountRepository implements ViewBinding {
    public final LinearLayout root;
    public final TextView cityText;
    public final TextView expiryText;
    public final LinearLayout focusView;
    public final LinearLayout forecastContainer;
    public final ImageView forecastDayOneIcon;
    public final TextView forecastDayOneName;
    public final TextView forecastDayOneTemp;
    public final ImageView forecastDayTwoIcon;
    public final TextView forecastDayTwoName;
    public final TextView forecastDayTwoTemp;
    public final TextView subtitle;
    public final TextView tempText;
    public final LinearLayout weatherContainer;
    public final ImageView weatherIcon;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null. Java requires the super call first, so the superclass gets the parameters before
     * any field here is assigned.
     */
    private HeaderBinding(LinearLayout root, TextView cityText, TextView expiryText, LinearLayout focusView, LinearLayout forecastContainer, ImageView forecastDayOneIcon, TextView forecastDayOneName, TextView forecastDayOneTemp, ImageView forecastDayTwoIcon, TextView forecastDayTwoName, TextView forecastDayTwoTemp, TextView subtitle, TextView tempText, LinearLayout weatherContainer, ImageView weatherIcon) {
        super(root, subtitle);
        this.root = root;
        this.cityText = cityText;
        this.expiryText = expiryText;
        this.focusView = focusView;
        this.forecastContainer = forecastContainer;
        this.forecastDayOneIcon = forecastDayOneIcon;
        this.forecastDayOneName = forecastDayOneName;
        this.forecastDayOneTemp = forecastDayOneTemp;
        this.forecastDayTwoIcon = forecastDayTwoIcon;
        this.forecastDayTwoName = forecastDayTwoName;
        this.forecastDayTwoTemp = forecastDayTwoTemp;
        this.subtitle = subtitle;
        this.tempText = tempText;
        this.weatherContainer = weatherContainer;
        this.weatherIcon = weatherIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the inflater builds no LayoutParams from the root's layout attributes, so
     * the caller must size the view when it attaches it.
     */
    public static HeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false and added by hand afterwards, so the
     * returned root is the header itself rather than parent. parent still supplies LayoutParams.
     * attachToParent true with a null parent throws NullPointerException at addView.
     */
    public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.home_header, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Looks up each required child below rootView in a fixed order, and a missing view ends the
     * search at once.
     */
    public static HeaderBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the first view not found. For
        // example, if city_text is found and expiry_text is not, the message names expiry_text.
        int id = 0;
        // The labelled block gives a single exit: every null check breaks out to the one throw
        // below, and only a full set of views reaches the return.
        missingId: {
            id = R.id.city_text;
            TextView cityText = ViewBindings.findChildViewById(rootView, id);
            if (cityText == null) break missingId;
            id = R.id.expiry_text;
            TextView expiryText = ViewBindings.findChildViewById(rootView, id);
            if (expiryText == null) break missingId;
            id = R.id.focus_view;
            LinearLayout focusView = ViewBindings.findChildViewById(rootView, id);
            if (focusView == null) break missingId;
            id = R.id.forecast_container;
            LinearLayout forecastContainer = ViewBindings.findChildViewById(rootView, id);
            if (forecastContainer == null) break missingId;
            id = R.id.forecast_day_one_icon;
            ImageView forecastDayOneIcon = ViewBindings.findChildViewById(rootView, id);
            if (forecastDayOneIcon == null) break missingId;
            id = R.id.forecast_day_one_name;
            TextView forecastDayOneName = ViewBindings.findChildViewById(rootView, id);
            if (forecastDayOneName == null) break missingId;
            id = R.id.forecast_day_one_temp;
            TextView forecastDayOneTemp = ViewBindings.findChildViewById(rootView, id);
            if (forecastDayOneTemp == null) break missingId;
            id = R.id.forecast_day_two_icon;
            ImageView forecastDayTwoIcon = ViewBindings.findChildViewById(rootView, id);
            if (forecastDayTwoIcon == null) break missingId;
            id = R.id.forecast_day_two_name;
            TextView forecastDayTwoName = ViewBindings.findChildViewById(rootView, id);
            if (forecastDayTwoName == null) break missingId;
            id = R.id.forecast_day_two_temp;
            TextView forecastDayTwoTemp = ViewBindings.findChildViewById(rootView, id);
            if (forecastDayTwoTemp == null) break missingId;
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) break missingId;
            id = R.id.temp_text;
            TextView tempText = ViewBindings.findChildViewById(rootView, id);
            if (tempText == null) break missingId;
            id = R.id.weather_container;
            LinearLayout weatherContainer = ViewBindings.findChildViewById(rootView, id);
            if (weatherContainer == null) break missingId;
            id = R.id.weather_icon;
            ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
            if (weatherIcon == null) break missingId;
            // Reached only when all fourteen lookups succeeded. The cast needs the layout root to
            // be a LinearLayout; any other root type fails here with ClassCastException, not with
            // the missing-view exception.
            return new HeaderBinding((LinearLayout) rootView, cityText, expiryText, focusView, forecastContainer, forecastDayOneIcon, forecastDayOneName, forecastDayOneTemp, forecastDayTwoIcon, forecastDayTwoName, forecastDayTwoTemp, subtitle, tempText, weatherContainer, weatherIcon);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view rather than showing a bare number.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
