/*
 * Runs one prepared Room statement against the DAO's database and turns the cursor into a Java
 * value, with the branch in call() chosen by the index given at construction. Index 1 gives a
 * single Integer count and index 2 gives a list of CategoryCount rows. Every other index gives a
 * list of SeriesItem rows built from thirteen named columns. Each branch opens its cursor through
 * DBUtil.query, maps it, then closes the cursor and releases the statement in a finally block, so
 * the statement must not be run again through the same instance once call() has returned.
 */
package app.data.dao;


import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;

import com.synolix.nnland.data.local.db.entities.SeriesItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The Callable is raw, so call() returns Object and callers must cast the result to Integer or
 * ArrayList according to the index they passed.
 */
public final class SeriesQueryCallable implements Callable {
    /**
     * Picks the mapping branch: 1 gives a count, 2 gives CategoryCount rows, and 0, 3 to 6 and any
     * value outside 0..6 give SeriesItem rows. It has to fit the shape of the statement's result,
     * because columns are read by name or by position.
     */
    public final int queryIndex;

    /**
     * call() binds nothing, so any arguments must already be bound. Because it releases the
     * statement on every exit, ownership of the statement passes to this object.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Only its db field is used, as the RoomDatabase that every branch queries.
     */
    public final SeriesItemDao_Impl dao;

    /**
     * Stores the three inputs without checks; no query runs until call().
     */
    public SeriesQueryCallable(SeriesItemDao_Impl seriesItemDao, RoomSQLiteQuery roomSQLiteQuery, int queryIndex) {
        this.queryIndex = queryIndex;
        this.dao = seriesItemDao;
        this.statement = roomSQLiteQuery;
    }

    // Runs the statement and maps the cursor in the way chosen by queryIndex.
    @Override
    public final Object call() {
        // Used only by index 1, where it holds either the first column of the first row or 0.
        Integer count;
        // Each case is a block with its own return and its own try/finally, so no case falls
        // through to the next; any index not listed reaches default.
        switch (this.queryIndex) {
            case 0: {
                // Every branch repeats these three steps, reading the database from the DAO at
                // call time rather than at construction.
                RoomDatabase database = this.dao.db;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                // The false argument tells Room not to copy the cursor into memory and null passes
                // no cancellation signal, so the cursor stays live until the finally block closes
                // it.
                Cursor query = DBUtil.query(database, roomSQLiteQuery, false, null);
                try {
                    // Column positions are looked up once by name before the loop, so the SELECT
                    // may list columns in any order. If a column is missing, getColumnIndexOrThrow
                    // throws IllegalArgumentException before any row is read, and the finally
                    // block still closes the cursor.
                    int seriesIdColumn = CursorUtil.getColumnIndexOrThrow(query, "seriesId");
                    int numColumn = CursorUtil.getColumnIndexOrThrow(query, "num");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int coverColumn = CursorUtil.getColumnIndexOrThrow(query, "cover");
                    int plotColumn = CursorUtil.getColumnIndexOrThrow(query, "plot");
                    int castColumn = CursorUtil.getColumnIndexOrThrow(query, "cast");
                    int directorColumn = CursorUtil.getColumnIndexOrThrow(query, "director");
                    int genreColumn = CursorUtil.getColumnIndexOrThrow(query, "genre");
                    int releaseDateColumn = CursorUtil.getColumnIndexOrThrow(query, "releaseDate");
                    int lastModifiedColumn = CursorUtil.getColumnIndexOrThrow(query, "lastModified");
                    int ratingColumn = CursorUtil.getColumnIndexOrThrow(query, "rating");
                    int rating5Column = CursorUtil.getColumnIndexOrThrow(query, "rating5");
                    int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
                    // The row count only sets the starting capacity; a result with no rows returns
                    // an empty list, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // seriesId and name are read without an isNull check, unlike the other
                        // columns, where SQL NULL becomes a Java null; num and rating5 are boxed
                        // as Integer and Double so they can carry that null.
                        int seriesId = query.getInt(seriesIdColumn);
                        // A NULL num becomes null rather than 0, while a stored 3 becomes Integer
                        // 3.
                        Integer num = query.isNull(numColumn) ? null : Integer.valueOf(query.getInt(numColumn));
                        String name = query.getString(nameColumn);
                        String cover = query.isNull(coverColumn) ? null : query.getString(coverColumn);
                        String plot = query.isNull(plotColumn) ? null : query.getString(plotColumn);
                        String cast = query.isNull(castColumn) ? null : query.getString(castColumn);
                        String director = query.isNull(directorColumn) ? null : query.getString(directorColumn);
                        String genre = query.isNull(genreColumn) ? null : query.getString(genreColumn);
                        String releaseDate = query.isNull(releaseDateColumn) ? null : query.getString(releaseDateColumn);
                        String lastModified = query.isNull(lastModifiedColumn) ? null : query.getString(lastModifiedColumn);
                        String rating = query.isNull(ratingColumn) ? null : query.getString(ratingColumn);
                        // rating stays a String while rating5 is read as a double, and neither is
                        // derived from the other here.
                        Double rating5 = query.isNull(rating5Column) ? null : Double.valueOf(query.getDouble(rating5Column));
                        // The SeriesItem constructor takes the columns in table order.
                        arrayList.add(new SeriesItem(seriesId, num, name, cover, plot, cast, director, genre, releaseDate, lastModified, rating, rating5, query.isNull(categoryIdColumn) ? null : query.getString(categoryIdColumn)));
                    }
                    // The list holds Java values copied out of each row, so it stays valid after
                    // the finally block closes the cursor.
                    return arrayList;
                } finally {
                    // On every exit, including an exception during mapping, the cursor is closed
                    // first and then the statement is passed to release().
                    query.close();
                    roomSQLiteQuery.release();
                }
            }
            // Count branch: it expects the first column of the first row to be an integer, as a
            // COUNT query returns.
            case 1: {
                RoomDatabase database = this.dao.db;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                // This branch does not look columns up by name; it reads position 0 directly.
                Cursor query = DBUtil.query(database, roomSQLiteQuery, false, null);
                try {
                    // Only the first row is read and any further rows are ignored. A result of 42
                    // returns Integer 42; an empty result makes moveToFirst false and returns 0.
                    if (query.moveToFirst()) {
                        count = Integer.valueOf(query.getInt(0));
                    } else {
                        count = 0;
                    }
                    // Boxed as an Integer and returned as Object, so the caller casts it back.
                    return count;
                } finally {
                    query.close();
                    roomSQLiteQuery.release();
                }
            }
            // Grouping branch: columns are read by position, so the statement must select the
            // category value first and an integer count second.
            case 2: {
                RoomDatabase database = this.dao.db;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                // Unlike the SeriesItem branches there is no lookup by column name, so a reordered
                // SELECT would map the wrong values without an error.
                Cursor query = DBUtil.query(database, roomSQLiteQuery, false, null);
                try {
                    // Sized to the row count; an empty result returns an empty list.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Column 0 may be NULL and becomes a null category, while column 1 is read
                        // as an int. For example, a row ('12', 7) becomes CategoryCount('12', 7)
                        // and a row (NULL, 3) becomes CategoryCount(null, 3).
                        arrayList.add(new CategoryCount(query.isNull(0) ? null : query.getString(0), query.getInt(1)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    roomSQLiteQuery.release();
                }
            }
            // Uses the same thirteen-column SeriesItem mapping as index 0, and only the statement
            // bound by the caller differs. A change to the SeriesItem columns therefore has to be
            // made in each of these blocks.
            case 3: {
                RoomDatabase database = this.dao.db;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                Cursor query = DBUtil.query(database, roomSQLiteQuery, false, null);
                try {
                    // If a column is renamed in the table it must be renamed here too, or this
                    // lookup throws before the loop.
                    int seriesIdColumn = CursorUtil.getColumnIndexOrThrow(query, "seriesId");
                    int numColumn = CursorUtil.getColumnIndexOrThrow(query, "num");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int coverColumn = CursorUtil.getColumnIndexOrThrow(query, "cover");
                    int plotColumn = CursorUtil.getColumnIndexOrThrow(query, "plot");
                    int castColumn = CursorUtil.getColumnIndexOrThrow(query, "cast");
                    int directorColumn = CursorUtil.getColumnIndexOrThrow(query, "director");
                    int genreColumn = CursorUtil.getColumnIndexOrThrow(query, "genre");
                    int releaseDateColumn = CursorUtil.getColumnIndexOrThrow(query, "releaseDate");
                    int lastModifiedColumn = CursorUtil.getColumnIndexOrThrow(query, "lastModified");
                    int ratingColumn = CursorUtil.getColumnIndexOrThrow(query, "rating");
                    int rating5Column = CursorUtil.getColumnIndexOrThrow(query, "rating5");
                    int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    // Each pass maps exactly one row and appends it, so the list keeps the
                    // cursor's row order, which is set by the statement's ORDER BY, if any.
                    while (query.moveToNext()) {
                        int seriesId = query.getInt(seriesIdColumn);
                        Integer num = query.isNull(numColumn) ? null : Integer.valueOf(query.getInt(numColumn));
                        String name = query.getString(nameColumn);
                        String cover = query.isNull(coverColumn) ? null : query.getString(coverColumn);
                        String plot = query.isNull(plotColumn) ? null : query.getString(plotColumn);
                        String cast = query.isNull(castColumn) ? null : query.getString(castColumn);
                        String director = query.isNull(directorColumn) ? null : query.getString(directorColumn);
                        String genre = query.isNull(genreColumn) ? null : query.getString(genreColumn);
                        String releaseDate = query.isNull(releaseDateColumn) ? null : query.getString(releaseDateColumn);
                        String lastModified = query.isNull(lastModifiedColumn) ? null : query.getString(lastModifiedColumn);
                        String rating = query.isNull(ratingColumn) ? null : query.getString(ratingColumn);
                        Double rating5 = query.isNull(rating5Column) ? null : Double.valueOf(query.getDouble(rating5Column));
                        // The arguments follow the SeriesItem constructor's order, and categoryId
                        // is read inline as the last one.
                        arrayList.add(new SeriesItem(seriesId, num, name, cover, plot, cast, director, genre, releaseDate, lastModified, rating, rating5, query.isNull(categoryIdColumn) ? null : query.getString(categoryIdColumn)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    // Runs even when mapping throws, so a failing row never leaves the statement
                    // unreleased.
                    roomSQLiteQuery.release();
                }
            }
            // Another SeriesItem list branch, mapped the same way as indexes 0 and 3.
            case 4: {
                RoomDatabase database = this.dao.db;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                Cursor query = DBUtil.query(database, roomSQLiteQuery, false, null);
                try {
                    int seriesIdColumn = CursorUtil.getColumnIndexOrThrow(query, "seriesId");
                    int numColumn = CursorUtil.getColumnIndexOrThrow(query, "num");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int coverColumn = CursorUtil.getColumnIndexOrThrow(query, "cover");
                    int plotColumn = CursorUtil.getColumnIndexOrThrow(query, "plot");
                    int castColumn = CursorUtil.getColumnIndexOrThrow(query, "cast");
                    int directorColumn = CursorUtil.getColumnIndexOrThrow(query, "director");
                    int genreColumn = CursorUtil.getColumnIndexOrThrow(query, "genre");
                    int releaseDateColumn = CursorUtil.getColumnIndexOrThrow(query, "releaseDate");
                    int lastModifiedColumn = CursorUtil.getColumnIndexOrThrow(query, "lastModified");
                    int ratingColumn = CursorUtil.getColumnIndexOrThrow(query, "rating");
                    int rating5Column = CursorUtil.getColumnIndexOrThrow(query, "rating5");
                    int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
                    // A new list is built on every call, so results from separate calls never
                    // share a list.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        int seriesId = query.getInt(seriesIdColumn);
                        Integer num = query.isNull(numColumn) ? null : Integer.valueOf(query.getInt(numColumn));
                        String name = query.getString(nameColumn);
                        String cover = query.isNull(coverColumn) ? null : query.getString(coverColumn);
                        String plot = query.isNull(plotColumn) ? null : query.getString(plotColumn);
                        String cast = query.isNull(castColumn) ? null : query.getString(castColumn);
                        String director = query.isNull(directorColumn) ? null : query.getString(directorColumn);
                        String genre = query.isNull(genreColumn) ? null : query.getString(genreColumn);
                        String releaseDate = query.isNull(releaseDateColumn) ? null : query.getString(releaseDateColumn);
                        String lastModified = query.isNull(lastModifiedColumn) ? null : query.getString(lastModifiedColumn);
                        String rating = query.isNull(ratingColumn) ? null : query.getString(ratingColumn);
                        Double rating5 = query.isNull(rating5Column) ? null : Double.valueOf(query.getDouble(rating5Column));
                        arrayList.add(new SeriesItem(seriesId, num, name, cover, plot, cast, director, genre, releaseDate, lastModified, rating, rating5, query.isNull(categoryIdColumn) ? null : query.getString(categoryIdColumn)));
                    }
                    // The caller receives its own list and may change it without affecting later
                    // results.
                    return arrayList;
                } finally {
                    query.close();
                    roomSQLiteQuery.release();
                }
            }
            // Index 5 also maps full SeriesItem rows; the result depends only on the rows the
            // statement returns.
            case 5: {
                RoomDatabase database = this.dao.db;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                Cursor query = DBUtil.query(database, roomSQLiteQuery, false, null);
                try {
                    int seriesIdColumn = CursorUtil.getColumnIndexOrThrow(query, "seriesId");
                    int numColumn = CursorUtil.getColumnIndexOrThrow(query, "num");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int coverColumn = CursorUtil.getColumnIndexOrThrow(query, "cover");
                    int plotColumn = CursorUtil.getColumnIndexOrThrow(query, "plot");
                    int castColumn = CursorUtil.getColumnIndexOrThrow(query, "cast");
                    int directorColumn = CursorUtil.getColumnIndexOrThrow(query, "director");
                    int genreColumn = CursorUtil.getColumnIndexOrThrow(query, "genre");
                    int releaseDateColumn = CursorUtil.getColumnIndexOrThrow(query, "releaseDate");
                    int lastModifiedColumn = CursorUtil.getColumnIndexOrThrow(query, "lastModified");
                    int ratingColumn = CursorUtil.getColumnIndexOrThrow(query, "rating");
                    int rating5Column = CursorUtil.getColumnIndexOrThrow(query, "rating5");
                    int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
                    // Pre-sized from the cursor count before iteration begins, since the cursor is
                    // read forward once.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        int seriesId = query.getInt(seriesIdColumn);
                        Integer num = query.isNull(numColumn) ? null : Integer.valueOf(query.getInt(numColumn));
                        String name = query.getString(nameColumn);
                        String cover = query.isNull(coverColumn) ? null : query.getString(coverColumn);
                        String plot = query.isNull(plotColumn) ? null : query.getString(plotColumn);
                        String cast = query.isNull(castColumn) ? null : query.getString(castColumn);
                        String director = query.isNull(directorColumn) ? null : query.getString(directorColumn);
                        String genre = query.isNull(genreColumn) ? null : query.getString(genreColumn);
                        String releaseDate = query.isNull(releaseDateColumn) ? null : query.getString(releaseDateColumn);
                        String lastModified = query.isNull(lastModifiedColumn) ? null : query.getString(lastModifiedColumn);
                        String rating = query.isNull(ratingColumn) ? null : query.getString(ratingColumn);
                        Double rating5 = query.isNull(rating5Column) ? null : Double.valueOf(query.getDouble(rating5Column));
                        arrayList.add(new SeriesItem(seriesId, num, name, cover, plot, cast, director, genre, releaseDate, lastModified, rating, rating5, query.isNull(categoryIdColumn) ? null : query.getString(categoryIdColumn)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    roomSQLiteQuery.release();
                }
            }
            // Index 6 is again the full SeriesItem mapping, with the same null handling per
            // column.
            case 6: {
                RoomDatabase database = this.dao.db;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                Cursor query = DBUtil.query(database, roomSQLiteQuery, false, null);
                try {
                    int seriesIdColumn = CursorUtil.getColumnIndexOrThrow(query, "seriesId");
                    int numColumn = CursorUtil.getColumnIndexOrThrow(query, "num");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int coverColumn = CursorUtil.getColumnIndexOrThrow(query, "cover");
                    int plotColumn = CursorUtil.getColumnIndexOrThrow(query, "plot");
                    int castColumn = CursorUtil.getColumnIndexOrThrow(query, "cast");
                    int directorColumn = CursorUtil.getColumnIndexOrThrow(query, "director");
                    int genreColumn = CursorUtil.getColumnIndexOrThrow(query, "genre");
                    int releaseDateColumn = CursorUtil.getColumnIndexOrThrow(query, "releaseDate");
                    int lastModifiedColumn = CursorUtil.getColumnIndexOrThrow(query, "lastModified");
                    int ratingColumn = CursorUtil.getColumnIndexOrThrow(query, "rating");
                    int rating5Column = CursorUtil.getColumnIndexOrThrow(query, "rating5");
                    int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
                    // An empty result produces an empty list here as in every list branch.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        int seriesId = query.getInt(seriesIdColumn);
                        Integer num = query.isNull(numColumn) ? null : Integer.valueOf(query.getInt(numColumn));
                        String name = query.getString(nameColumn);
                        String cover = query.isNull(coverColumn) ? null : query.getString(coverColumn);
                        String plot = query.isNull(plotColumn) ? null : query.getString(plotColumn);
                        String cast = query.isNull(castColumn) ? null : query.getString(castColumn);
                        String director = query.isNull(directorColumn) ? null : query.getString(directorColumn);
                        String genre = query.isNull(genreColumn) ? null : query.getString(genreColumn);
                        String releaseDate = query.isNull(releaseDateColumn) ? null : query.getString(releaseDateColumn);
                        String lastModified = query.isNull(lastModifiedColumn) ? null : query.getString(lastModifiedColumn);
                        String rating = query.isNull(ratingColumn) ? null : query.getString(ratingColumn);
                        Double rating5 = query.isNull(rating5Column) ? null : Double.valueOf(query.getDouble(rating5Column));
                        arrayList.add(new SeriesItem(seriesId, num, name, cover, plot, cast, director, genre, releaseDate, lastModified, rating, rating5, query.isNull(categoryIdColumn) ? null : query.getString(categoryIdColumn)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    roomSQLiteQuery.release();
                }
            }
            // Any index other than 0 to 6, including a negative one, lands here and is mapped as
            // SeriesItem rows, so an unlisted index still returns a list.
            default: {
                RoomDatabase database = this.dao.db;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                Cursor query = DBUtil.query(database, roomSQLiteQuery, false, null);
                try {
                    int seriesIdColumn = CursorUtil.getColumnIndexOrThrow(query, "seriesId");
                    int numColumn = CursorUtil.getColumnIndexOrThrow(query, "num");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int coverColumn = CursorUtil.getColumnIndexOrThrow(query, "cover");
                    int plotColumn = CursorUtil.getColumnIndexOrThrow(query, "plot");
                    int castColumn = CursorUtil.getColumnIndexOrThrow(query, "cast");
                    int directorColumn = CursorUtil.getColumnIndexOrThrow(query, "director");
                    int genreColumn = CursorUtil.getColumnIndexOrThrow(query, "genre");
                    int releaseDateColumn = CursorUtil.getColumnIndexOrThrow(query, "releaseDate");
                    int lastModifiedColumn = CursorUtil.getColumnIndexOrThrow(query, "lastModified");
                    int ratingColumn = CursorUtil.getColumnIndexOrThrow(query, "rating");
                    int rating5Column = CursorUtil.getColumnIndexOrThrow(query, "rating5");
                    int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
                    // Column lookups are repeated per call rather than cached, so each call adapts
                    // to the cursor it receives.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        int seriesId = query.getInt(seriesIdColumn);
                        Integer num = query.isNull(numColumn) ? null : Integer.valueOf(query.getInt(numColumn));
                        String name = query.getString(nameColumn);
                        String cover = query.isNull(coverColumn) ? null : query.getString(coverColumn);
                        String plot = query.isNull(plotColumn) ? null : query.getString(plotColumn);
                        String cast = query.isNull(castColumn) ? null : query.getString(castColumn);
                        String director = query.isNull(directorColumn) ? null : query.getString(directorColumn);
                        String genre = query.isNull(genreColumn) ? null : query.getString(genreColumn);
                        String releaseDate = query.isNull(releaseDateColumn) ? null : query.getString(releaseDateColumn);
                        String lastModified = query.isNull(lastModifiedColumn) ? null : query.getString(lastModifiedColumn);
                        String rating = query.isNull(ratingColumn) ? null : query.getString(ratingColumn);
                        Double rating5 = query.isNull(rating5Column) ? null : Double.valueOf(query.getDouble(rating5Column));
                        arrayList.add(new SeriesItem(seriesId, num, name, cover, plot, cast, director, genre, releaseDate, lastModified, rating, rating5, query.isNull(categoryIdColumn) ? null : query.getString(categoryIdColumn)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    // After this line the statement belongs to Room again and this instance must
                    // not run it.
                    roomSQLiteQuery.release();
                }
            }
        }
    }
}
