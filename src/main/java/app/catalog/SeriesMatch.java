package app.catalog;

import com.synolix.nnland.data.local.db.entities.SeriesItem;

/** A series found by the title search, with how well its title matched (higher is closer). */
public final class SeriesMatch {
    public final SeriesItem row;
    public final int score;

    public SeriesMatch(SeriesItem row, int score) {
        this.row = row;
        this.score = score;
    }

    public final SeriesItem getRow() {
        return row;
    }
}
