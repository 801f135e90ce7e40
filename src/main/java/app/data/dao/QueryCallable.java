/*
 * Runs one prepared Room query on the owning DAO's database and turns the cursor into a plain Java
 * value, so the query can be handed to anything that accepts a Callable. call() opens a cursor,
 * maps every row according to kind, and in a finally block closes the cursor and then releases the
 * statement, so an instance is spent after one call. Branches 2 to 5 and the default share the
 * same mapping into VodStream; they differ only in the SQL the caller bound into the statement.
 */
package app.data.dao;


import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import com.synolix.nnland.data.local.db.entities.VodStream;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    /**
     * Selects the cursor-to-result conversion in call(); the constructor accepts any int, and
     * values outside 0 to 5 go to the default branch.
     */
    public final int kind;
    /**
     * Only its db field is read, as the database that every branch queries.
     */
    public final VodStreamDao_Impl owner;
    /**
     * Bound with its SQL and arguments by the caller; call() releases it on every path, so it must
     * not be reused after call() returns or throws.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Stores its arguments without checks; the parameter order differs from the field order, with
     * the kind value passed last.
     */
    public QueryCallable(VodStreamDao_Impl vodStreamDao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        super();
        this.kind = i;
        this.owner = vodStreamDao;
        this.statement = roomSQLiteQuery;
    }

    // kind 0 reads a single count, kind 1 reads name/count pairs, all others read VodStream rows.
    @Override
    public final Object call() {
        // Every branch returns from inside its try block, so no case falls through into the next
        // even though none ends with break.
        switch (this.kind) {
            case 0: {
                // Passing false asks Room not to copy the cursor into memory, and passing null
                // supplies no cancellation signal, so this read cannot be cancelled through one.
                Cursor query = DBUtil.query(this.owner.db, this.statement, false, null);
                try {
                    // Only the first row and its first column are read; a single-row result
                    // holding 37 returns the Integer 37, and any further rows are ignored.
                    if (query.moveToFirst()) {
                        return Integer.valueOf(query.getInt(0));
                    }
                    // Reached when the cursor has no rows at all, so an empty result is reported
                    // as 0 rather than null.
                    return Integer.valueOf(0);
                } finally {
                    // On every path, success or exception, the cursor is closed first and
                    // statement.release() runs after it.
                    query.close();
                    this.statement.release();
                }

            }
            // Columns are read by position, not by name, so the query must select the name first
            // and the count second.
            case 1: {
                Cursor query2 = DBUtil.query(this.owner.db, this.statement, false, null);
                try {
                    // Presizing with getCount avoids regrowth, and a cursor with zero rows yields
                    // an empty list, never null.
                    ArrayList arrayList = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        // A NULL name is kept as null, so a row (NULL, 4) becomes a CategoryCount
                        // with a null name and a count of 4.
                        String string = query2.isNull(0) ? null : query2.getString(0);
                        int count = query2.getInt(1);
                        arrayList.add(new CategoryCount(string, count));
                    }
                    return arrayList;
                } finally {
                    query2.close();
                    this.statement.release();
                }

            }
            case 2: {
                Cursor query3 = DBUtil.query(this.owner.db, this.statement, false, null);
                try {
                    // Columns are found by name, so the SELECT may list them in any order, but a
                    // query lacking any of these ten columns throws IllegalArgumentException
                    // before a single row is read.
                    int y1 = CursorUtil.getColumnIndexOrThrow(query3, "streamId");
                    int y2 = CursorUtil.getColumnIndexOrThrow(query3, "num");
                    int y3 = CursorUtil.getColumnIndexOrThrow(query3, "name");
                    int y4 = CursorUtil.getColumnIndexOrThrow(query3, "streamType");
                    int y5 = CursorUtil.getColumnIndexOrThrow(query3, "streamIcon");
                    int y6 = CursorUtil.getColumnIndexOrThrow(query3, "rating");
                    int y7 = CursorUtil.getColumnIndexOrThrow(query3, "rating5");
                    int y8 = CursorUtil.getColumnIndexOrThrow(query3, "added");
                    int y9 = CursorUtil.getColumnIndexOrThrow(query3, "categoryId");
                    int y10 = CursorUtil.getColumnIndexOrThrow(query3, "containerExtension");
                    ArrayList arrayList2 = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        // streamId and name are read without null checks, so the schema is relied
                        // on to keep them filled; every other column maps SQL NULL to a Java null.
                        int streamId = query3.getInt(y1);
                        // num is boxed so that NULL survives as null, since reading with getInt
                        // alone could not tell NULL apart from a stored number.
                        Integer num = query3.isNull(y2) ? null : Integer.valueOf(query3.getInt(y2));
                        String name = query3.getString(y3);
                        String string2 = query3.isNull(y4) ? null : query3.getString(y4);
                        String string3 = query3.isNull(y5) ? null : query3.getString(y5);
                        String string4 = query3.isNull(y6) ? null : query3.getString(y6);
                        // rating5 is read as a floating number while rating is read as text; a
                        // stored 4.5 yields Double 4.5 and a NULL yields null.
                        Double rating5 = query3.isNull(y7) ? null : Double.valueOf(query3.getDouble(y7));
                        String string5 = query3.isNull(y8) ? null : query3.getString(y8);
                        String string6 = query3.isNull(y9) ? null : query3.getString(y9);
                        String string7 = query3.isNull(y10) ? null : query3.getString(y10);
                        // The constructor takes streamId fourth, after num, name and streamType,
                        // not in the column order used above; swapping arguments here would
                        // silently mix up fields of the same type.
                        arrayList2.add(new VodStream(num, name, string2, streamId, string3, string4, rating5, string5, string6, string7));
                    }
                    return arrayList2;
                } finally {
                    query3.close();
                    this.statement.release();
                }

            }
            // Same mapping as kind 2; only the statement the caller bound decides which rows
            // arrive here.
            case 3: {
                Cursor query4 = DBUtil.query(this.owner.db, this.statement, false, null);
                try {
                    int y11 = CursorUtil.getColumnIndexOrThrow(query4, "streamId");
                    int y12 = CursorUtil.getColumnIndexOrThrow(query4, "num");
                    int y13 = CursorUtil.getColumnIndexOrThrow(query4, "name");
                    int y14 = CursorUtil.getColumnIndexOrThrow(query4, "streamType");
                    int y15 = CursorUtil.getColumnIndexOrThrow(query4, "streamIcon");
                    int y16 = CursorUtil.getColumnIndexOrThrow(query4, "rating");
                    int y17 = CursorUtil.getColumnIndexOrThrow(query4, "rating5");
                    int y18 = CursorUtil.getColumnIndexOrThrow(query4, "added");
                    int y19 = CursorUtil.getColumnIndexOrThrow(query4, "categoryId");
                    int y20 = CursorUtil.getColumnIndexOrThrow(query4, "containerExtension");
                    ArrayList arrayList3 = new ArrayList(query4.getCount());
                    while (query4.moveToNext()) {
                        int streamId2 = query4.getInt(y11);
                        Integer num2 = query4.isNull(y12) ? null : Integer.valueOf(query4.getInt(y12));
                        String name2 = query4.getString(y13);
                        String string8 = query4.isNull(y14) ? null : query4.getString(y14);
                        String string9 = query4.isNull(y15) ? null : query4.getString(y15);
                        String string10 = query4.isNull(y16) ? null : query4.getString(y16);
                        Double rating52 = query4.isNull(y17) ? null : Double.valueOf(query4.getDouble(y17));
                        String string11 = query4.isNull(y18) ? null : query4.getString(y18);
                        String string12 = query4.isNull(y19) ? null : query4.getString(y19);
                        String string13 = query4.isNull(y20) ? null : query4.getString(y20);
                        arrayList3.add(new VodStream(num2, name2, string8, streamId2, string9, string10, rating52, string11, string12, string13));
                    }
                    return arrayList3;
                } finally {
                    query4.close();
                    this.statement.release();
                }

            }
            // Kind 4 differs from kinds 2 and 3 only in the caller's query, so a change to the
            // VodStream columns has to be repeated in each of the five identical blocks.
            case 4: {
                Cursor query5 = DBUtil.query(this.owner.db, this.statement, false, null);
                try {
                    int y21 = CursorUtil.getColumnIndexOrThrow(query5, "streamId");
                    int y22 = CursorUtil.getColumnIndexOrThrow(query5, "num");
                    int y23 = CursorUtil.getColumnIndexOrThrow(query5, "name");
                    int y24 = CursorUtil.getColumnIndexOrThrow(query5, "streamType");
                    int y25 = CursorUtil.getColumnIndexOrThrow(query5, "streamIcon");
                    int y26 = CursorUtil.getColumnIndexOrThrow(query5, "rating");
                    int y27 = CursorUtil.getColumnIndexOrThrow(query5, "rating5");
                    int y28 = CursorUtil.getColumnIndexOrThrow(query5, "added");
                    int y29 = CursorUtil.getColumnIndexOrThrow(query5, "categoryId");
                    int y30 = CursorUtil.getColumnIndexOrThrow(query5, "containerExtension");
                    ArrayList arrayList4 = new ArrayList(query5.getCount());
                    while (query5.moveToNext()) {
                        int streamId3 = query5.getInt(y21);
                        Integer num3 = query5.isNull(y22) ? null : Integer.valueOf(query5.getInt(y22));
                        String name3 = query5.getString(y23);
                        String string14 = query5.isNull(y24) ? null : query5.getString(y24);
                        String string15 = query5.isNull(y25) ? null : query5.getString(y25);
                        String string16 = query5.isNull(y26) ? null : query5.getString(y26);
                        Double rating53 = query5.isNull(y27) ? null : Double.valueOf(query5.getDouble(y27));
                        String string17 = query5.isNull(y28) ? null : query5.getString(y28);
                        String string18 = query5.isNull(y29) ? null : query5.getString(y29);
                        String string19 = query5.isNull(y30) ? null : query5.getString(y30);
                        arrayList4.add(new VodStream(num3, name3, string14, streamId3, string15, string16, rating53, string17, string18, string19));
                    }
                    return arrayList4;
                } finally {
                    query5.close();
                    this.statement.release();
                }

            }
            // As in the other row branches, the index lookups run once per call before the loop,
            // so each row costs only direct reads by index.
            case 5: {
                Cursor query6 = DBUtil.query(this.owner.db, this.statement, false, null);
                try {
                    int y31 = CursorUtil.getColumnIndexOrThrow(query6, "streamId");
                    int y32 = CursorUtil.getColumnIndexOrThrow(query6, "num");
                    int y33 = CursorUtil.getColumnIndexOrThrow(query6, "name");
                    int y34 = CursorUtil.getColumnIndexOrThrow(query6, "streamType");
                    int y35 = CursorUtil.getColumnIndexOrThrow(query6, "streamIcon");
                    int y36 = CursorUtil.getColumnIndexOrThrow(query6, "rating");
                    int y37 = CursorUtil.getColumnIndexOrThrow(query6, "rating5");
                    int y38 = CursorUtil.getColumnIndexOrThrow(query6, "added");
                    int y39 = CursorUtil.getColumnIndexOrThrow(query6, "categoryId");
                    int y40 = CursorUtil.getColumnIndexOrThrow(query6, "containerExtension");
                    ArrayList arrayList5 = new ArrayList(query6.getCount());
                    while (query6.moveToNext()) {
                        int streamId4 = query6.getInt(y31);
                        Integer num4 = query6.isNull(y32) ? null : Integer.valueOf(query6.getInt(y32));
                        String name4 = query6.getString(y33);
                        String string20 = query6.isNull(y34) ? null : query6.getString(y34);
                        String string21 = query6.isNull(y35) ? null : query6.getString(y35);
                        String string22 = query6.isNull(y36) ? null : query6.getString(y36);
                        Double rating54 = query6.isNull(y37) ? null : Double.valueOf(query6.getDouble(y37));
                        String string23 = query6.isNull(y38) ? null : query6.getString(y38);
                        String string24 = query6.isNull(y39) ? null : query6.getString(y39);
                        String string25 = query6.isNull(y40) ? null : query6.getString(y40);
                        arrayList5.add(new VodStream(num4, name4, string20, streamId4, string21, string22, rating54, string23, string24, string25));
                    }
                    return arrayList5;
                } finally {
                    query6.close();
                    this.statement.release();
                }

            }
            // Any kind not matched above, including negative numbers or values above 5, runs this
            // VodStream mapping, so a wrong kind yields a VodStream list or a column error rather
            // than a count.
            default: {
                Cursor query7 = DBUtil.query(this.owner.db, this.statement, false, null);
                try {
                    int y41 = CursorUtil.getColumnIndexOrThrow(query7, "streamId");
                    int y42 = CursorUtil.getColumnIndexOrThrow(query7, "num");
                    int y43 = CursorUtil.getColumnIndexOrThrow(query7, "name");
                    int y44 = CursorUtil.getColumnIndexOrThrow(query7, "streamType");
                    int y45 = CursorUtil.getColumnIndexOrThrow(query7, "streamIcon");
                    int y46 = CursorUtil.getColumnIndexOrThrow(query7, "rating");
                    int y47 = CursorUtil.getColumnIndexOrThrow(query7, "rating5");
                    int y48 = CursorUtil.getColumnIndexOrThrow(query7, "added");
                    int y49 = CursorUtil.getColumnIndexOrThrow(query7, "categoryId");
                    int y50 = CursorUtil.getColumnIndexOrThrow(query7, "containerExtension");
                    ArrayList arrayList6 = new ArrayList(query7.getCount());
                    while (query7.moveToNext()) {
                        int streamId5 = query7.getInt(y41);
                        Integer num5 = query7.isNull(y42) ? null : Integer.valueOf(query7.getInt(y42));
                        String name5 = query7.getString(y43);
                        String string26 = query7.isNull(y44) ? null : query7.getString(y44);
                        String string27 = query7.isNull(y45) ? null : query7.getString(y45);
                        String string28 = query7.isNull(y46) ? null : query7.getString(y46);
                        Double rating55 = query7.isNull(y47) ? null : Double.valueOf(query7.getDouble(y47));
                        String string29 = query7.isNull(y48) ? null : query7.getString(y48);
                        String string30 = query7.isNull(y49) ? null : query7.getString(y49);
                        String string31 = query7.isNull(y50) ? null : query7.getString(y50);
                        arrayList6.add(new VodStream(num5, name5, string26, streamId5, string27, string28, rating55, string29, string30, string31));
                    }
                    // The list is a raw ArrayList, so callers cast its elements to VodStream
                    // themselves; the close and release in the finally below still run after this
                    // return value is computed.
                    return arrayList6;
                } finally {
                    query7.close();
                    this.statement.release();
                }

            }
        }

    }
}
