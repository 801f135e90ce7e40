package app.browse;

import com.synolix.nnland.R;

/**
 * The three kinds of content the browser lists. The ordinal (0 live, 1 movies, 2 series) is relied
 * on; key() is the kind's name in the favorite and user_history tables.
 */
public enum Category {
    LIVE(R.string.content_live),
    VOD(R.string.content_movies),
    SERIES(R.string.content_series);

    public final int titleRes;

    Category(int titleRes) {
        this.titleRes = titleRes;
    }

    public final String key() {
        return typeKey(this);
    }

    public static String typeKey(Category kind) {
        switch (kind) {
            case VOD:
                return "vod";
            case SERIES:
                return "series";
            default:
                return "live";
        }
    }
}
