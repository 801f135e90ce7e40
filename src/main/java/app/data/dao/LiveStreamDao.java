/*
 * Holds three untyped fields whose meaning is fixed by the constructor that ran, recorded in kind.
 * Kind 0 holds a database and builds live_stream queries, each handed with a LiveStreamQuery and a
 * CancellationSignal to E.e_2.F. Kind 2 is a text decoder: appendChar collects byte values as
 * chars in source, and flushBuffer decodes them with the Charset in extra into target, so toString
 * and setCharset flush before they read or switch. Kind 4 keeps a list and a reusable measure
 * object for the layout methods. Each method casts the fields, so calling it on an instance of
 * another kind throws ClassCastException.
 */
package app.data.dao;

import android.os.CancellationSignal;

import com.synolix.nnland.data.local.db.AppDatabase_Impl;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LiveStreamDao {
    /**
     * Insert adapter for kind 0, decoded text for kind 2 (null until the first non-empty flush),
     * shared measure object for kind 4, and the Method array for kind 1.
     */
    public Object target;
    /**
     * Database for kind 0, pending undecoded chars for kind 2, reusable result list for kind 4,
     * and the argument range for kind 1.
     */
    public Object source;
    /**
     * Delete statement for kind 0, the current Charset for kind 2, the root container for kind 4,
     * and the single Method for kind 1.
     */
    public Object extra;
    // Which of the roles of this class an instance plays; set by each constructor.
    public final int kind;

    /**
     * Layout role: layoutRoot later calls U() on this root, whichever container it is given.
     */
    public LiveStreamDao(w.e_2 root) {
        this.kind = 4;
        this.source = new ArrayList<>();
        this.target = new x.b_2();
        this.extra = root;
    }

    public void appendChar(char c) {
        ((StringBuilder) this.source).append((char) (c & 255));
    }

    /**
     * The shared list is cleared first, so each call gives only the current children, those with
     * behaviour 3 on either axis.
     */
    public void collectWrappedChildren(w.e_2 container) {
        ArrayList arrayList = (ArrayList) this.source;
        arrayList.clear();
        int size = container.q0.size();
        for (int i = 0; i < size; i++) {
            w.d_2 widget = (w.d_2) container.q0.get(i);
            int[] behaviours = widget.p0;
            if (behaviours[0] == 3 || behaviours[1] == 3) {
                arrayList.add(widget);
            }
        }
        container.s0.b = true;
    }

    /**
     * With ISO-8859-1 the pending chars already are the text and are moved or appended as they
     * are; with any other charset they are turned back into bytes and decoded, for example pending
     * 0xC3 0xA9 under UTF-8 adds "é". An empty buffer leaves everything unchanged.
     */
    public void flushBuffer() {
        Charset charset = (Charset) this.extra;
        if (charset.equals(StandardCharsets.ISO_8859_1)) {
            if (((StringBuilder) this.source).length() > 0) {
                Object obj = this.target;
                if (((StringBuilder) obj) == null) {
                    // On the first flush the pending builder itself becomes target and source gets
                    // a new one, so nothing is copied.
                    this.target = (StringBuilder) this.source;
                    this.source = new StringBuilder();
                    return;
                } else {
                    ((StringBuilder) obj).append((StringBuilder) this.source);
                    this.source = new StringBuilder();
                    return;
                }
            }
            return;
        }
        if (((StringBuilder) this.source).length() > 0) {
            byte[] bytes = ((StringBuilder) this.source).toString().getBytes(StandardCharsets.ISO_8859_1);
            this.source = new StringBuilder();
            if (((StringBuilder) this.target) == null) {
                this.target = new StringBuilder(new String(bytes, (Charset) this.extra));
            } else {
                ((StringBuilder) this.target).append(new String(bytes, (Charset) this.extra));
            }
        }
    }

    /**
     * Takes one argument; n.d_2.c gets the query, position 1 and the id, and its result is the
     * signal. Kind 5 maps at most one row, or null.
     */
    public Object getLiveStreamById(int streamId, r3.i continuation) {
        r0.t_2 query = r0.t_2.e(1, "SELECT * FROM live_stream WHERE streamId = ? LIMIT 1");
        CancellationSignal signal = n.d_2.c(query, 1, streamId);
        LiveStreamQuery liveStreamQuery = new LiveStreamQuery(this, query, 5);
        return E.e_2.F((AppDatabase_Impl) this.source, signal, liveStreamQuery, continuation);
    }

    /**
     * The category id is bound at position 1; kind 4 keeps the SQL order, by num and then by name.
     */
    public Object getLiveStreamsByCategory(String str, r3.c_2 continuation) {
        r0.t_2 query = r0.t_2.e(1, "SELECT * FROM live_stream WHERE categoryId = ? ORDER BY num, name");
        query.f(1, str);
        CancellationSignal signal = new CancellationSignal();
        LiveStreamQuery liveStreamQuery = new LiveStreamQuery(this, query, 4);
        return E.e_2.F((AppDatabase_Impl) this.source, signal, liveStreamQuery, continuation);
    }

    /**
     * The argument count equals the list size and ids bind at positions 1..size in iteration
     * order, so [7, 9] binds 7 at 1 and 9 at 2. Each element is cast to Integer, so a null element
     * throws on intValue().
     */
    public Object getLiveStreamsByIds(List list, r3.c_2 continuation) {
        StringBuilder builder = u.e_2.b("SELECT * FROM live_stream WHERE streamId IN (");
        int size = list.size();
        a.a_2.a(size, builder);
        builder.append(")");
        r0.t_2 query = r0.t_2.e(size, builder.toString());
        Iterator it = list.iterator();
        int index = 1;
        while (it.hasNext()) {
            query.w(index, ((Integer) it.next()).intValue());
            index++;
        }
        CancellationSignal signal = new CancellationSignal();
        LiveStreamQuery liveStreamQuery = new LiveStreamQuery(this, query, 6);
        return E.e_2.F((AppDatabase_Impl) this.source, signal, liveStreamQuery, continuation);
    }

    /**
     * One measure object in target is reused on every call: the widget's behaviours and q()/k() go
     * in, measurer.b runs, e, f, h and g are written back to the widget, j is reset to 0 and i is
     * returned.
     */
    public boolean measureNode(int measureStrategy, w.d_2 widget, z.f_2 measurer) {
        int[] behaviours = widget.p0;
        x.b_2 measure = (x.b_2) this.target;
        measure.a = behaviours[0];
        measure.b = behaviours[1];
        measure.c = widget.q();
        measure.d = widget.k();
        measure.i = false;
        measure.j = measureStrategy;
        boolean horizontalMatch = measure.a == 3;
        boolean verticalMatch = measure.b == 3;
        boolean horizontalRatio = horizontalMatch && widget.W > 0.0f;
        boolean verticalRatio = verticalMatch && widget.W > 0.0f;
        int[] resolvedBehaviours = widget.t;
        // With behaviours {3, 2}, W 1.5 and t[0] 4, the horizontal behaviour passed to measurer.b
        // becomes 1 while the vertical one stays 2.
        if (horizontalRatio && resolvedBehaviours[0] == 4) {
            measure.a = 1;
        }
        if (verticalRatio && resolvedBehaviours[1] == 4) {
            measure.b = 1;
        }
        measurer.b(widget, measure);
        widget.O(measure.e);
        widget.L(measure.f);
        widget.E = measure.h;
        widget.I(measure.g);
        measure.j = 0;
        return measure.i;
    }

    /**
     * The pattern binds at position 1 and the limit at 2 through n.d_2.c; kind 7 takes the default
     * list mapping in LiveStreamQuery.
     */
    public Object searchLiveStreams(String str, int limit, r3.c_2 continuation) {
        r0.t_2 query = r0.t_2.e(2, "SELECT * FROM live_stream WHERE name LIKE ? ORDER BY name LIMIT ?");
        query.f(1, str);
        CancellationSignal signal = n.d_2.c(query, 2, limit);
        LiveStreamQuery liveStreamQuery = new LiveStreamQuery(this, query, 7);
        return E.e_2.F((AppDatabase_Impl) this.source, signal, liveStreamQuery, continuation);
    }

    public void setCharset(int value) throws Q1.f_2 {
        // Flushing first decodes the chars gathered so far with the old charset before extra
        // changes.
        flushBuffer();
        W1.d_2 characterSet = W1.d_2.a(value);
        // An unknown value throws before extra is set, so the previous charset stays in force.
        if (characterSet == null) {
            throw Q1.f_2.a();
        }
        this.extra = Charset.forName(characterSet.name());
    }

    @Override
    public String toString() {
        // Only kind 2 flushes and returns the text, or "" when nothing was ever flushed; every
        // other kind uses Object.toString.
        switch (this.kind) {
            case 2:
                flushBuffer();
                return ((StringBuilder) this.target) == null ? "" : this.target.toString();
            default:
                return super.toString();
        }
    }

    /**
     * b0 and c0 are zero while O(width) and L(height) run, then restored with negatives clamped to
     * 0, so a saved -5 comes back as 0.
     */
    public void layoutRoot(w.e_2 container, int level, int width, int height) {
        int minWidth = container.b0;
        int minHeight = container.c0;
        container.b0 = 0;
        container.c0 = 0;
        container.O(width);
        container.L(height);
        if (minWidth < 0) {
            container.b0 = 0;
        } else {
            container.b0 = minWidth;
        }
        if (minHeight < 0) {
            container.c0 = 0;
        } else {
            container.c0 = minHeight;
        }
        // The level goes to the root fixed at construction, not to the container argument.
        w.e_2 root = (w.e_2) this.extra;
        root.t0 = level;
        root.U();
    }

    public LiveStreamDao(AppDatabase_Impl database) {
        this.kind = 0;
        this.source = database;
        this.target = new MultiEntityInsertAdapter(database, 3);
        this.extra = new DeleteStatement(database, 5);
    }

    /**
     * The caller chooses kind, so the fields must match what the methods of that kind cast them
     * to.
     */
    public LiveStreamDao(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.source = obj;
        this.target = obj2;
        this.extra = obj3;
    }

    public LiveStreamDao(E3.c_2 argumentRange, Method[] methods, Method method) {
        this.kind = 1;
        z3.i.e(argumentRange, "argumentRange");
        this.source = argumentRange;
        this.target = methods;
        this.extra = method;
    }

    /**
     * Starts as ISO-8859-1 with an empty buffer, so until setCharset is called the chars are kept
     * as they are.
     */
    public LiveStreamDao(int capacity) {
        this.kind = 2;
        this.extra = StandardCharsets.ISO_8859_1;
        this.source = new StringBuilder(capacity);
    }

    public LiveStreamDao() {
        this.kind = 2;
        this.extra = StandardCharsets.ISO_8859_1;
        this.source = new StringBuilder();
    }
}
