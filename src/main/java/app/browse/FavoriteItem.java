package app.browse;

/**
 * One grid item of the channel browser (and of search and favourites): a live channel, a movie or
 * a series. id is the stream or series id; iconUrl the logo or poster; badge an optional corner
 * label. The three kinds are all there is (sealed), so a `when` over an item needs no else.
 */
public abstract sealed class FavoriteItem permits LiveItem, VodItem, SeriesItemRow {
    public final int id;
    public final String name;
    public final String iconUrl;
    public final String badge;

    public FavoriteItem(int id, String name, String iconUrl, String badge) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
        this.badge = badge;
        this.title = name;
        this.imageUrl = iconUrl;
    }

    /** name and iconUrl under the names the favourites poster row reads (app.ui.adapters.ItemAdapter type 1). */
    public final String title;
    public final String imageUrl;

    public abstract boolean isFavorite();
}
