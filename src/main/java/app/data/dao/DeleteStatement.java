/*
 * Supplies the SQL text for one of fifteen fixed statements, chosen by the integer given at
 * construction. Each statement either clears a whole table or removes or updates matching rows.
 * Room's SharedSQLiteStatement caches the statement it builds from this text, and kind is final,
 * so one instance always yields the same SQL.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteStatement extends SharedSQLiteStatement {
    public final int kind;

    public DeleteStatement(RoomDatabase appDatabase, int i) {
        super(appDatabase);
        this.kind = i;
    }

    @Override // SharedSQLiteStatement
    public final String createQuery() {
        // Any kind outside 0 to 13, including a negative one, falls to the default and clears
        // vod_stream. These numbers do not line up with MultiEntityInsertAdapter's kinds.
        switch (this.kind) {
            case 0:
                // This case is an update, not a delete: it stamps readAt only while that column is
                // still NULL, so marking a message read twice keeps the first time.
                return "UPDATE app_message SET readAt = ? WHERE id = ? AND readAt IS NULL";
            case 1:
                return "DELETE FROM app_message";
            case 2:
                return "DELETE FROM favorite WHERE type = ? AND contentId = ?";
            case 3:
                return "DELETE FROM favorite";
            case 4:
                return "DELETE FROM live_category";
            case 5:
                return "DELETE FROM live_stream";
            case 6:
                return "DELETE FROM reminder WHERE id = ?";
            case 7:
                return "DELETE FROM series_category";
            case 8:
                return "DELETE FROM series_item";
            case 9:
                return "DELETE FROM series_latest_episode";
            case 10:
                return "DELETE FROM user_history WHERE type = ? AND contentId = ?";
            case 11:
                return "DELETE FROM user_history WHERE type = 'series_episode' AND parentId = ?";
            case 12:
                return "DELETE FROM user_history";
            case 13:
                return "DELETE FROM vod_category";
            default:
                return "DELETE FROM vod_stream";
        }
    }
}
