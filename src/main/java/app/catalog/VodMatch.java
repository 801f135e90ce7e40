package app.catalog;

import com.synolix.nnland.data.local.db.entities.VodStream;

/** A movie found by the title search, with how well its title matched (higher is closer). */
public final class VodMatch {
    public final VodStream row;
    public final int score;

    public VodMatch(VodStream row, int score) {
        this.row = row;
        this.score = score;
    }

    public final VodStream getRow() {
        return row;
    }
}
