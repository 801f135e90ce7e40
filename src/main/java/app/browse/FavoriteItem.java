package app.browse;

/**
 * One grid item of the channel browser (and of search and favourites): a live channel, a movie or
 * a series. id is the stream or series id; iconUrl the logo or poster; badge an optional corner
 * label.
 */
public abstract class FavoriteItem {
    public final int id;
    public final String name;
    public final String iconUrl;
    public final String badge;

    public FavoriteItem(int id, String name, String iconUrl, String badge) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
        this.badge = badge;
    }

    public abstract boolean isFavorite();
}
