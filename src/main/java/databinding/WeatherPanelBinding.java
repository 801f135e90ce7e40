/*
 * Wraps the root of layout home_weather_panel, a LinearLayout with no child views held, so bind
 * only checks and casts the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.synolix.nnland.R;

/** View binding of R.layout.home_weather_panel, written as the binding generator would. */
public final class WeatherPanelBinding implements ViewBinding {
    public final LinearLayout root;

    private WeatherPanelBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static WeatherPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WeatherPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.home_weather_panel, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Unlike the other bindings, nothing is looked up by id. A null root throws a
     * NullPointerException with message rootView, and a root of another type throws
     * ClassCastException.
     */
    public static WeatherPanelBinding bind(View rootView) {
        if (rootView == null) throw new NullPointerException("rootView");
        return new WeatherPanelBinding((LinearLayout) rootView);
    }
}
