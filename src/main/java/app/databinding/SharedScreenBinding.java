package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The shrinker merged the bindings of two screens with the same view count (person filmography
 * and content update) into one class; each field holds one view of either screen, as its name
 * says (liveRow or emptyText, epgRow or personName, ...). The screen's own subclass fills them.
 */
public class SharedScreenBinding implements ViewBinding {
    public final View root;
    /** Content update: the live status row (a StatusRowBinding); filmography: the empty text. */
    public final Object liveRowOrEmptyText;
    /** Content update: the VOD status row; filmography: unused (null). */
    public final Object vodRow;
    /** Content update: the EPG status row; filmography: the person's name. */
    public final Object epgRowOrPersonName;
    /** Content update: the percent ring; filmography: the series list. */
    public final View progressOrSeriesList;
    /** Content update: the percent text; filmography: the series header. */
    public final TextView percentOrSeriesHeader;
    /** Content update: the error panel; filmography: the loading text. */
    public final View errorPanelOrProgress;
    /** Content update: the error text; filmography: the movies header. */
    public final TextView errorOrMoviesHeader;
    /** Filmography: the movies list. */
    public final View moviesList;

    public SharedScreenBinding(View root, Object liveRowOrEmptyText, Object vodRow, Object epgRowOrPersonName,
            View progressOrSeriesList, TextView percentOrSeriesHeader, View errorPanelOrProgress,
            TextView errorOrMoviesHeader, View moviesList) {
        this.root = root;
        this.liveRowOrEmptyText = liveRowOrEmptyText;
        this.vodRow = vodRow;
        this.epgRowOrPersonName = epgRowOrPersonName;
        this.progressOrSeriesList = progressOrSeriesList;
        this.percentOrSeriesHeader = percentOrSeriesHeader;
        this.errorPanelOrProgress = errorPanelOrProgress;
        this.errorOrMoviesHeader = errorOrMoviesHeader;
        this.moviesList = moviesList;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
