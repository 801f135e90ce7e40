package app.settings;

/**
 * The settings tile row's view binding: the role (kind 5) of the shrinker-merged class
 * app.data.dao.LiveStreamDao that TileViewHolder and the tile adapter use, under the name they use.
 * (app.data.dao.LiveStreamDao is the Room DAO of live channels.) source is the row's LinearLayout,
 * target its icon ImageView, extra its label TextView.
 */
public final class LiveStreamDao {
    public final Object source;
    public final Object target;
    public final Object extra;
    public final int kind;

    public LiveStreamDao(Object source, Object target, Object extra, int kind) {
        this.source = source;
        this.target = target;
        this.extra = extra;
        this.kind = kind;
    }
}
