/*
 * Holds three loosely typed fields whose meaning depends on which constructor built the instance,
 * and each group of methods casts them back to the types that constructor stored. Built from a
 * Context and a TypedArray, it resolves colors, drawables and fonts from styled attributes and
 * must be recycled afterwards. Built from a bit matrix, it copies each data region without its
 * border into a mapping matrix, then reads eight-module groups from it while recording every
 * module it reads. Built from the database, it runs the sorted category query, so each method
 * works only on instances from the constructor whose field types it expects.
 */
package app.data.dao;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.CancellationSignal;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.synolix.nnland.data.local.db.AppDatabase_Impl;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import o.T_2;

public final class SeriesStyleHolder {
    /**
     * Holds a Context, a database, a Runnable, a mapping matrix or a RecyclerView, depending on
     * the constructor.
     */
    public final Object context;

    /**
     * Holds the TypedArray in the styled form, the read-marks matrix in the matrix form, and
     * otherwise an insert adapter, a CopyOnWriteArrayList or an EditText.
     */
    public final Object attributes;

    /**
     * Not final, because getFont fills it lazily with a reusable TypedValue; the matrix
     * constructor stores the matched version entry in it instead.
     */
    public Object cache;

    /** The multi-screen picker's category list (= cache) under the name its first-row focus reads. */
    public Object list;

    /**
     * Keeps the two RecyclerViews and the EditText; the LinearLayout is accepted but not stored.
     */
    public SeriesStyleHolder(LinearLayout linearLayout, RecyclerView recyclerView, EditText editText, RecyclerView secondRecyclerView) {
        this.context = recyclerView;
        this.attributes = editText;
        this.cache = secondRecyclerView;
        this.list = secondRecyclerView;
    }

    /**
     * Passes 0 as the default style resource, so only defStyleAttr and the theme supply defaults;
     * recycle() must be called when the getters are done.
     */
    public static SeriesStyleHolder obtainStyled(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr) {
        return new SeriesStyleHolder(context, context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, 0));
    }

    /**
     * Requires context to be the AppDatabase_Impl stored by the database constructor; the
     * statement orders categories by sortOrder and breaks ties by name.
     */
    public Object getAllCategories(r3.c_2 continuation) {
        androidx.room.RoomSQLiteQuery acquire = r0.t_2.e(0, "SELECT * FROM series_category ORDER BY sortOrder, name");
        return E.e_2.F((AppDatabase_Impl) this.context, new CancellationSignal(), new DaoCallable(this, acquire, 9), continuation);
    }

    /**
     * A nonzero resource id is resolved through the context first; when there is none, or that
     * lookup yields null, TypedArray.getColorStateList(index) is used.
     */
    public ColorStateList getColorStateList(int index) {
        int resourceId;
        TypedArray typedArray = (TypedArray) this.attributes;
        if (typedArray.hasValue(index) && (resourceId = typedArray.getResourceId(index, 0)) != 0) {
            ColorStateList colorStateList = androidx.core.app.f_2.c((Context) this.context, resourceId);
            if (colorStateList != null) {
                return colorStateList;
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Unlike getColorStateList, the result for a resource id is returned as it is, with no
     * fallback to the TypedArray when it is null.
     */
    public Drawable getDrawable(int index) {
        int resourceId;
        TypedArray typedArray = (TypedArray) this.attributes;
        if (typedArray.hasValue(index) && (resourceId = typedArray.getResourceId(index, 0)) != 0) {
            return a.a_2.w((Context) this.context, resourceId);
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Returns null when the attribute is absent or has resource id 0, so an inline value never
     * reaches the shared lookup.
     */
    public Drawable getCachedDrawable(int index) {
        int resourceId;
        if (!((TypedArray) this.attributes).hasValue(index) || (resourceId = ((TypedArray) this.attributes).getResourceId(index, 0)) == 0) {
            return null;
        }
        o.s_2 drawableManager = o.s_2.a();
        Context resourceContext = (Context) this.context;
        Drawable drawable;
        // The lookup runs while holding that shared object's monitor, so concurrent callers take
        // turns.
        synchronized (drawableManager) {
            drawable = drawableManager.a.g(resourceContext, resourceId, true);
        }
        return drawable;
    }

    /**
     * Returns null for a missing resource id or a restricted context; the TypedValue in cache is
     * created once and reused on later calls.
     */
    public Typeface getFont(int index, int style, T_2 fontCallback) {
        int resourceId = ((TypedArray) this.attributes).getResourceId(index, 0);
        if (resourceId == 0) {
            return null;
        }
        if (((TypedValue) this.cache) == null) {
            this.cache = new TypedValue();
        }
        TypedValue typedValue = (TypedValue) this.cache;
        Context resourceContext = (Context) this.context;
        if (resourceContext.isRestricted()) {
            return null;
        }
        return F.p_2.c(resourceContext, resourceId, typedValue, style, fontCallback, true, false);
    }

    // Wraps positions outside the symbol to the opposite edge, marks the module as read and returns its value.
    public boolean getModule(int row, int column, int numRows, int numColumns) {
        if (row < 0) {
            row += numRows;
            // For numRows 12, row -1 becomes 11 and column shifts by 4 - (16 & 7) = 4; for numRows
            // 10 the shift is 4 - (14 & 7) = -2, which the next check can wrap.
            column += 4 - ((numRows + 4) & 7);
        }
        if (column < 0) {
            column += numColumns;
            // For numColumns 14, column -1 becomes 13 and row shifts by 4 - (18 & 7) = 2; that
            // shift can push row past the bottom, and the check below wraps it back.
            row += 4 - ((numColumns + 4) & 7);
        }
        if (row >= numRows) {
            row -= numRows;
        }
        ((W1.b_2) this.attributes).i(column, row);
        return ((W1.b_2) this.context).b(column, row);
    }

    // Packs the eight modules ending at (row, column) into one value, first module in the highest bit.
    public int readModuleBits(int row, int column, int numRows, int numColumns) {
        // Reads eight positions in a fixed order: two in row-2 (columns -2 and -1), three in row-1
        // and three in row (columns -2, -1 and 0), relative to column. If only the first and last
        // are set, the result is binary 10000001 = 129. The result is always 0..255.
        int rowBefore2 = row - 2;
        int columnBefore2 = column - 2;
        boolean module = getModule(rowBefore2, columnBefore2, numRows, numColumns);
        int first = module ? 1 : 0;
        int rowBefore1 = row - 1;
        int columnBefore1 = column - 1;
        int withSecond = first << 1;
        if (getModule(rowBefore2, columnBefore1, numRows, numColumns)) {
            withSecond |= 1;
        }
        int withThird = withSecond << 1;
        if (getModule(rowBefore1, columnBefore2, numRows, numColumns)) {
            withThird |= 1;
        }
        int withFourth = withThird << 1;
        if (getModule(rowBefore1, columnBefore1, numRows, numColumns)) {
            withFourth |= 1;
        }
        int withFifth = withFourth << 1;
        if (getModule(rowBefore1, column, numRows, numColumns)) {
            withFifth |= 1;
        }
        int withSixth = withFifth << 1;
        if (getModule(row, columnBefore2, numRows, numColumns)) {
            withSixth |= 1;
        }
        int withSeventh = withSixth << 1;
        if (getModule(row, columnBefore1, numRows, numColumns)) {
            withSeventh |= 1;
        }
        int withEighth = withSeventh << 1;
        return getModule(row, column, numRows, numColumns) ? withEighth | 1 : withEighth;
    }

    /**
     * After this the TypedArray must not be read again, so it belongs after the last getter call.
     */
    public void recycle() {
        ((TypedArray) this.attributes).recycle();
    }

    /**
     * Used by obtainStyled; cache starts null until getFont needs it.
     */
    public SeriesStyleHolder(Context context, TypedArray typedArray) {
        this.context = context;
        this.attributes = typedArray;
    }

    // Finds the matching version and copies the modules inside each data region into one mapping matrix.
    public SeriesStyleHolder(W1.b_2 bitMatrix) throws Q1.f_2 {
        int symbolColumns;
        int numRows = bitMatrix.e;
        // Heights outside 8..144, or odd, are rejected before the table search, and odd widths are
        // rejected next.
        if (numRows < 8 || numRows > 144 || (numRows & 1) != 0) {
            throw Q1.f_2.a();
        }
        int numColumns = bitMatrix.d;
        a2.d_2[] versions = a2.d_2.h;
        if ((numRows & 1) != 0 || (numColumns & 1) != 0) {
            throw Q1.f_2.a();
        }
        int versionIndex = 0;
        while (true) {
            a2.d_2[] versionTable = a2.d_2.h;
            // Walks the first 48 table entries for one whose row and column counts equal the
            // matrix size exactly; if none matches, it throws.
            if (versionIndex < 48) {
                a2.d_2 version = versionTable[versionIndex];
                if (version.b == numRows && (symbolColumns = version.c) == numColumns) {
                    this.cache = version;
                    int matrixHeight = bitMatrix.e;
                    int symbolRows = version.b;
                    if (matrixHeight != symbolRows) {
                        throw new IllegalArgumentException("Dimension of bitMatrix must match the version size");
                    }
                    int regionRows = version.d;
                    // Integer division drops the border rows: 24 symbol rows with 10-row regions
                    // give 2 regions and a mapping matrix 20 rows high.
                    int regionsDown = symbolRows / regionRows;
                    int regionColumns = version.e;
                    int regionsAcross = symbolColumns / regionColumns;
                    W1.b_2 mappingMatrix = new W1.b_2(regionsAcross * regionColumns, regionsDown * regionRows);
                    for (int regionRow = 0; regionRow < regionsDown; regionRow++) {
                        int regionRowOffset = regionRow * regionRows;
                        for (int regionColumn = 0; regionColumn < regionsAcross; regionColumn++) {
                            int regionColumnOffset = regionColumn * regionColumns;
                            for (int y = 0; y < regionRows; y++) {
                                // Each region sits inside a one-module border, hence the stride
                                // regionRows + 2 and the +1 offset. With 10-row regions, data row
                                // 0 of region row 1 is read from source row 13 and written to row
                                // 10.
                                int readRow = ((regionRows + 2) * regionRow) + 1 + y;
                                int writeRow = regionRowOffset + y;
                                for (int x = 0; x < regionColumns; x++) {
                                    // Only set modules are written; clear ones are left as the new
                                    // matrix already holds them.
                                    if (bitMatrix.b(((regionColumns + 2) * regionColumn) + 1 + x, readRow)) {
                                        mappingMatrix.i(regionColumnOffset + x, writeRow);
                                    }
                                }
                            }
                        }
                    }
                    this.context = mappingMatrix;
                    // The same size as the mapping matrix, so every position getModule reads can
                    // be recorded here.
                    this.attributes = new W1.b_2(((W1.b_2) this.context).d, ((W1.b_2) this.context).e);
                    return;
                }
                versionIndex++;
            } else {
                throw Q1.f_2.a();
            }
        }
    }

    /**
     * Stores the database for getAllCategories, together with an insert adapter and a delete
     * statement built on it.
     */
    public SeriesStyleHolder(AppDatabase_Impl database) {
        this.context = database;
        this.attributes = new MultiEntityInsertAdapter(database, 5);
        this.cache = new DeleteStatement(database, 7);
    }

    public SeriesStyleHolder(Runnable runnable) {
        // CopyOnWriteArrayList lets the list be iterated while other threads add to it, each
        // iteration seeing a snapshot.
        this.attributes = new CopyOnWriteArrayList();
        this.cache = new HashMap();
        this.context = runnable;
    }
}
