/*
 * Groups many unrelated holders into one class with five untyped Object slots, and the final
 * variant field, set by each constructor, decides what those slots hold and which methods apply.
 * The request-builder path starts from the int constructor with any value but 8, which sets the
 * method to GET and creates an empty Headers.Builder and an empty tag map. setUrl, setMethod and
 * the header and tag methods then fill the slots, and buildRequest turns them into an okhttp
 * Request. Variant 6 makes a ViewModel on the first getValue call and caches it in extra. The
 * static inflate and bind methods look up child views and throw if one is missing. Methods cast
 * the slots without checking variant, so calling one on another variant can throw
 * ClassCastException.
 */
package app.data.dao;

import F3.D_2;

import android.content.Context;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.synolix.nnland.R;
import com.synolix.nnland.data.local.db.UserDataDatabase_Impl;

import java.util.Collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import o.j1_2;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

import app.data.dao.n_2;

// Several unrelated holders share this class; `variant` tells which one an instance is.
public final class HistoryBinding implements kotlin.Lazy, f4.m_2 {
    /**
     * Chosen once by the constructor and never changed; only toString reads it, so every other
     * method assumes the slots hold the types it casts them to.
     */
    public final int variant;
    /**
     * The five generic slots change meaning per variant. In the request builder, primary is the
     * HttpUrl, secondary the method, tertiary the Headers.Builder, quaternary the RequestBody and
     * extra the tag map.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;
    public Object extra;

    /**
     * Generic view-binding constructor: the five views go into the slots in argument order, and
     * the variant is whatever the caller passes, such as 12 from inflate and 11 from bindItemView.
     */
    public HistoryBinding(View view, View view2, TextView textView, TextView textView2, View view3, int i) {
        this.variant = i;
        this.primary = view;
        this.secondary = view2;
        this.tertiary = textView;
        this.quaternary = textView2;
        this.extra = view3;
    }

    @Override
    public final String toString() {
        // Only variant 3 has its own text; every other variant falls back to Object.toString.
        switch (this.variant) {
            case 3:
                StringBuilder sb = new StringBuilder();
                sb.append("FontRequest {mProviderAuthority: " + this.primary + ", mProviderPackage: " + this.secondary + ", mQuery: " + this.tertiary + ", mCertificates:");
                int i = 0;
                while (true) {
                    // In variant 3, quaternary holds a list of lists of byte arrays; each inner
                    // list becomes one bracketed group, so two inner lists print as two [ ... ]
                    // groups.
                    List list = (List) this.quaternary;
                    if (i < list.size()) {
                        sb.append(" [");
                        List list2 = (List) list.get(i);
                        for (int i2 = 0; i2 < list2.size(); i2++) {
                            sb.append(" \"");
                            // With Base64.DEFAULT each encoded certificate ends with a
                            // line break inside the quotes. For example, one list holding the
                            // bytes {1,2,3} prints as [ "AQID" ] with a newline before the closing
                            // quote.
                            sb.append(Base64.encodeToString((byte[]) list2.get(i2), Base64.DEFAULT));
                            sb.append("\"");
                        }
                        sb.append(" ]");
                        i++;
                    } else {
                        sb.append("}");
                        sb.append("mCertificatesArray: 0");
                        return sb.toString();
                    }
                }
            default:
                return super.toString();
        }
    }

    /**
     * Inflates the catch-up channel row without attaching it to the parent, then looks up the
     * logo, archive, category and name views in that order; the first one not found aborts the
     * bind.
     */
    public static HistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_catchup_channel, viewGroup, false);
        int i = R.id.logo;
        ImageView imageView = (ImageView) D_2.q(R.id.logo, inflate);
        if (imageView != null) {
            // i always holds the ID being looked up, so the exception at the end names exactly the
            // first missing view.
            i = R.id.tv_archive;
            TextView textView = (TextView) D_2.q(R.id.tv_archive, inflate);
            if (textView != null) {
                i = R.id.tv_category;
                TextView textView2 = (TextView) D_2.q(R.id.tv_category, inflate);
                if (textView2 != null) {
                    i = R.id.name;
                    TextView textView3 = (TextView) D_2.q(R.id.name, inflate);
                    if (textView3 != null) {
                        // Variant 12 keeps the root in primary, so the inflated root must be a
                        // LinearLayout or this cast throws.
                        return new HistoryBinding((LinearLayout) inflate, imageView, textView, textView2, textView3, 12);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Binds an existing row view instead of inflating one; the five children are checked in order,
     * and variant 11 stores them without the root, so primary is the row icon.
     */
    public static HistoryBinding bindItemView(View view) {
        int i = R.id.row_icon;
        ImageView imageView = (ImageView) D_2.q(R.id.row_icon, view);
        if (imageView != null) {
            i = 2131362499;
            CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) D_2.q(2131362499, view);
            if (circularProgressIndicator != null) {
                i = 2131362764;
                TextView textView = (TextView) D_2.q(2131362764, view);
                if (textView != null) {
                    i = 2131362774;
                    TextView textView2 = (TextView) D_2.q(2131362774, view);
                    if (textView2 != null) {
                        i = 2131362785;
                        TextView textView3 = (TextView) D_2.q(2131362785, view);
                        if (textView3 != null) {
                            LinearLayout linearLayout = (LinearLayout) view;
                            return new HistoryBinding(imageView, circularProgressIndicator, textView, textView2, textView3, 11);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Binds a settings row: the icon, label, switch and value text must all be present; the switch
     * goes into quaternary and the value text into extra.
     */
    public static HistoryBinding bindSettingsView(View view) {
        int i = R.id.row_icon;
        ImageView imageView = (ImageView) D_2.q(R.id.row_icon, view);
        if (imageView != null) {
            i = R.id.row_label;
            TextView textView = (TextView) D_2.q(R.id.row_label, view);
            if (textView != null) {
                i = R.id.setting_switch;
                SwitchCompat switchCompat = (SwitchCompat) D_2.q(R.id.setting_switch, view);
                if (switchCompat != null) {
                    i = R.id.value_text;
                    TextView textView2 = (TextView) D_2.q(R.id.value_text, view);
                    if (textView2 != null) {
                        return new HistoryBinding((LinearLayout) view, imageView, textView, switchCompat, textView2, 16);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Appends the component and its class as a Pair to the ArrayList in quaternary, keeping the
     * order of calls.
     */
    public final void addFirstRegistration(coil.fetch.Fetcher.Factory component, Class cls) {
        ((ArrayList) this.quaternary).add(new Pair(component, cls));
    }

    /**
     * Unlike setHeader, this keeps any earlier values under the same name, so two calls with
     * "Accept" give two Accept lines.
     */
    public final void addHeader(String str, String str2) {
        Intrinsics.checkNotNullParameter(str2, "value");
        ((Headers.Builder) this.tertiary).add(str, str2);
    }

    /**
     * Works like addFirstRegistration but appends to the list in secondary.
     */
    public final void addSecondRegistration(coil.map.Mapper component, Class cls) {
        ((ArrayList) this.secondary).add(new Pair(component, cls));
    }

    /**
     * Variant 2 path: builds the config from the stored context, defaults and options, making a
     * default lazy for each of tertiary and quaternary that is still null.
     */
    public final G0.j_2 buildConfig() {
        Q0.c_2 defaults = (Q0.c_2) this.secondary;
        l3.m_2 tertiaryLazy = (l3.m_2) this.tertiary;
        // A null slot gets a new lazy built from G0.d_2 with index 0 (index 1 for quaternary). It
        // is not stored back, so each buildConfig call makes its own.
        if (tertiaryLazy == null) {
            G0.d_2 initializer = new G0.d_2(this, 0);
            tertiaryLazy = new l3.m_2(initializer);
        }
        l3.m_2 quaternaryLazy = (l3.m_2) this.quaternary;
        if (quaternaryLazy == null) {
            G0.d_2 initializer = new G0.d_2(this, 1);
            quaternaryLazy = new l3.m_2(initializer);
        }
        // The third lazy is always new and does not depend on any slot.
        D2.r_2 factoryInitializer = new D2.r_2(1);
        l3.m_2 factoryLazy = new l3.m_2(factoryInitializer);
        List emptyComponents = CollectionsKt.emptyList();
        // All five component lists given to the config are empty.
        G0.b_2 components = new G0.b_2(emptyComponents, emptyComponents, emptyComponents, emptyComponents, emptyComponents);
        V0.k_2 options = (V0.k_2) this.extra;
        Context context = (Context) this.primary;
        return new G0.j_2(context, defaults, tertiaryLazy, quaternaryLazy, factoryLazy, components, options);
    }

    /**
     * setUrl must run first: primary stays null until then, and the check below throws
     * IllegalStateException.
     */
    public final Request buildRequest() {
        HttpUrl url = (HttpUrl) this.primary;
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        String method = (String) this.secondary;
        // Headers are built at this moment, so headers added after buildRequest do not reach this
        // Request.
        Headers headers = ((Headers.Builder) this.tertiary).build();
        // Null for GET and for any method that setMethod accepted without a body.
        RequestBody body = (RequestBody) this.quaternary;
        // Tags are copied into an unmodifiable map, so later putTag calls on this builder do not
        // change a Request that was already built. Empty tags use emptyMap() instead of a copy.
        Map tags = (LinkedHashMap) this.extra;
        byte[] emptyBytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
        Intrinsics.checkNotNullParameter(tags, "<this>");
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = MapsKt.emptyMap();
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            Intrinsics.checkNotNullExpressionValue(immutableTags, "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
        }
        return new Request(url, method, headers, body, immutableTags);
    }

    /** Variant 6 (the lazy view model): whether the view model was made. */
    @Override
    public final boolean isInitialized() {
        return this.extra != null;
    }

    @Override
    public final Object getValue() {
        ViewModel cached = (ViewModel) this.extra;
        if (cached == null) {
            // The store, factory and extras suppliers are called only on this first access; later
            // calls return the cached model without touching them.
            ViewModelStore store = (ViewModelStore) ((y3.a_2) (z3.k_2) this.secondary).a();
            ViewModelProvider.Factory factory = (ViewModelProvider.Factory) ((y3.a_2) (z3.k_2) this.tertiary).a();
            CreationExtras extras = (CreationExtras) ((y3.a_2) (z3.k_2) this.quaternary).a();
            Intrinsics.checkNotNullParameter(store, "store");
            Intrinsics.checkNotNullParameter(factory, "factory");
            Intrinsics.checkNotNullParameter(extras, "extras");
            n_2 provider = new n_2(store, factory, extras);
            F3.d_2 modelClass = (F3.d_2) this.primary;
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            // A null qualified name means a local or anonymous class, which has no name to build a
            // stable key from.
            String qualifiedName = modelClass.o();
            if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The key is the fixed prefix plus the class name: class a.B gives
            // "androidx.lifecycle.ViewModelProvider.DefaultKey:a.B". The assignment caches the
            // model in extra, which also makes isInitialized true.
            return this.extra = provider.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        }
        return cached;
    }

    /**
     * Builds a two-parameter query for at most one user_history row, with type bound to parameter
     * 1 here. The query and contentId go through n.d_2.c before E.e_2.F runs it with a kind-7
     * UserHistoryQuery, whose default branch yields one UserHistory or null.
     */
    public final Object queryHistoryItem(String type, int contentId, r3.i continuation) {
        androidx.room.RoomSQLiteQuery acquire = r0.t_2.e(2, "SELECT * FROM user_history WHERE type = ? AND contentId = ? LIMIT 1");
        acquire.bindString(1, type);
        return E.e_2.F((UserDataDatabase_Impl) this.primary, n.d_2.c(acquire, 2, contentId), new UserHistoryQuery(new UserHistoryDao_Impl((UserDataDatabase_Impl) this.primary), acquire, 7), continuation);
    }

    /**
     * Variant 7 completion: calls i() on the secondary visitor first, then wraps the gathered list
     * in r4.a_2 and stores it under the saved key in the tertiary visitor's map, replacing any
     * entry already there.
     */
    @Override
    public final void i() {
        ((j1_2) this.secondary).i();
        r4.a_2 wrapper = new r4.a_2(m3.k_2.R0((ArrayList) this.extra));
        HashMap hashMap = (HashMap) ((j1_2) this.tertiary).f;
        m4.f_2 key = (m4.f_2) this.quaternary;
        hashMap.put(key, wrapper);
    }

    /**
     * This and the next four methods forward to primary, which the variant 7 constructor sets to
     * the same visitor as secondary.
     */
    @Override
    public final void j(m4.f_2 key, r4.f_2 resolution) {
        ((j1_2) this.primary).j(key, resolution);
    }

    @Override
    public final f4.m_2 k(m4.b_2 qualifier, m4.f_2 key) {
        return ((j1_2) this.primary).k(qualifier, key);
    }

    @Override
    public final void l(m4.f_2 key, m4.b_2 qualifier, m4.f_2 key2) {
        ((j1_2) this.primary).l(key, qualifier, key2);
    }

    @Override
    public final void m(m4.f_2 key, Object obj) {
        ((j1_2) this.primary).m(key, obj);
    }

    @Override
    public final f4.n_2 n(m4.f_2 key) {
        return ((j1_2) this.primary).n(key);
    }

    /**
     * A CacheControl with no directives prints as an empty string; in that case any Cache-Control
     * header is removed instead of being set to an empty value. Otherwise the text replaces all
     * existing Cache-Control values.
     */
    public final void setCacheControl(CacheControl cacheControl) {
        Intrinsics.checkNotNullParameter(cacheControl, "cacheControl");
        String cacheControl2 = cacheControl.toString();
        if (cacheControl2.length() == 0) {
            ((Headers.Builder) this.tertiary).removeAll("Cache-Control");
        } else {
            setHeader("Cache-Control", cacheControl2);
        }
    }

    /**
     * Replaces rather than appends: every value under the name is removed before the new one is
     * added. g5.l_2.c and g5.l_2.e run on the name and value before the builder changes, so if
     * either throws, the headers stay as they were.
     */
    public final void setHeader(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "value");
        Headers.Builder headersBuilder = (Headers.Builder) this.tertiary;
        headersBuilder.getClass();
        g5.l_2.c(str);
        g5.l_2.e(str2, str);
        headersBuilder.removeAll(str);
        headersBuilder.addLenient$okhttp(str, str2);
    }

    /**
     * An empty method name throws. Without a body, POST, PUT, PATCH, PROPPATCH and REPORT are
     * refused; with a body, the method must pass g5.l_2.V. For example, setMethod("GET", null)
     * passes and setMethod("PUT", null) throws.
     */
    public final void setMethod(String str, RequestBody requestBody) {
        Intrinsics.checkNotNullParameter(str, "method");
        if (str.length() <= 0) {
            throw new IllegalArgumentException("method.isEmpty() == true");
        }
        if (requestBody == null) {
            if (str.equals("POST") || str.equals("PUT") || str.equals("PATCH") || str.equals("PROPPATCH") || str.equals("REPORT")) {
                throw new IllegalArgumentException(D.c_2.m("method ", str, " must have a request body.").toString());
            }
        } else if (!g5.l_2.V(str)) {
            throw new IllegalArgumentException(D.c_2.m("method ", str, " must not have a request body.").toString());
        }
        // Both slots change only after every check passes, so a refused call keeps the previous
        // method and body.
        this.secondary = str;
        this.quaternary = requestBody;
    }

    public final void setUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "url");
        if (StringsKt.startsWith(str, "ws:", true)) {
            String substring = str.substring(3);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            str = "http:".concat(substring);
        } else if (StringsKt.startsWith(str, "wss:", true)) {
            String substring = str.substring(4);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            str = "https:".concat(substring);
        }
        Intrinsics.checkNotNullParameter(str, "<this>");
        HttpUrl.Builder httpUrlBuilder = new HttpUrl.Builder();
        // HttpUrl.get throws IllegalArgumentException on a malformed URL, and primary then keeps
        // its old value.
        httpUrlBuilder = HttpUrl.get(str).newBuilder();
        this.primary = httpUrlBuilder.build();
    }

    /**
     * Variant 4 sets no slots, so all five stay null.
     */
    public HistoryBinding(boolean flag) {
        this.variant = 4;
    }

    /**
     * A null value removes any tag stored for the class. Otherwise the value is checked against
     * the class and stored under it, replacing an earlier tag of the same class.
     */
    public final void putTag(Object obj, Class cls) {
        Intrinsics.checkNotNullParameter(cls, "type");
        if (obj == null) {
            ((LinkedHashMap) this.extra).remove(cls);
            return;
        }
        if (((LinkedHashMap) this.extra).isEmpty()) {
            this.extra = new LinkedHashMap();
        }
        Map map = (LinkedHashMap) this.extra;
        // cls.cast throws ClassCastException when obj is not an instance of cls, so a mismatched
        // tag is never stored.
        Object cast = cls.cast(obj);
        Intrinsics.checkNotNull(cast);
        map.put(cls, cast);
    }

    /**
     * Variant 7: primary and secondary hold the same visitor, so the forwarding methods and i()
     * reach one object, while tertiary is the visitor whose map receives the result.
     */
    public HistoryBinding(j1_2 visitor, j1_2 visitor2, m4.f_2 key, ArrayList arrayList) {
        this.variant = 7;
        this.secondary = visitor;
        this.tertiary = visitor2;
        this.quaternary = key;
        this.extra = arrayList;
        this.primary = visitor;
    }

    /**
     * Variant 9 keeps the five child views; the root FrameLayout is not stored.
     */
    public HistoryBinding(FrameLayout frameLayout, ImageButton imageButton, TextView textView, RecyclerView recyclerView, TabLayout tabLayout, TextView textView2) {
        this.variant = 9;
        this.primary = imageButton;
        this.secondary = textView;
        this.tertiary = recyclerView;
        this.quaternary = tabLayout;
        this.extra = textView2;
    }

    /**
     * Variant 10 keeps only the five SeriesItemDao values, in order; the layout and the two
     * buttons are not stored.
     */
    public HistoryBinding(LinearLayout linearLayout, MaterialButton materialButton, MaterialButton materialButton2, SeriesItemDao seriesItemDao, SeriesItemDao seriesItemDao2, SeriesItemDao seriesItemDao3, SeriesItemDao seriesItemDao4, SeriesItemDao seriesItemDao5) {
        this.variant = 10;
        this.primary = seriesItemDao;
        this.secondary = seriesItemDao2;
        this.tertiary = seriesItemDao3;
        this.quaternary = seriesItemDao4;
        this.extra = seriesItemDao5;
    }

    /**
     * Variant 6: extra stays null until getValue makes the view model, and isInitialized reports
     * exactly that.
     */
    public HistoryBinding(F3.d_2 modelClass, y3.a_2 provider, y3.a_2 provider2, y3.a_2 provider3) {
        this.variant = 6;
        Intrinsics.checkNotNullParameter(modelClass, "viewModelClass");
        this.primary = modelClass;
        this.secondary = (z3.k_2) provider;
        this.tertiary = (z3.k_2) provider2;
        this.quaternary = (z3.k_2) provider3;
    }

    /**
     * Variant 0: one insert adapter and three delete statements, each built on the same database
     * with its own selector number, kept next to the database in primary.
     */
    public HistoryBinding(UserDataDatabase_Impl userDataDatabase_Impl) {
        this.variant = 0;
        this.primary = userDataDatabase_Impl;
        this.secondary = new MultiEntityInsertAdapter(userDataDatabase_Impl, 8);
        this.tertiary = new DeleteStatement(userDataDatabase_Impl, 10);
        this.quaternary = new DeleteStatement(userDataDatabase_Impl, 11);
        this.extra = new DeleteStatement(userDataDatabase_Impl, 12);
    }

    /**
     * getClass() here only forces a NullPointerException when str, str2 or list is null; str3 may
     * be null. extra gets a joined id: "a", "b", "c" gives "a-b-c", and a null str3 gives
     * "a-b-null".
     */
    public HistoryBinding(String str, String str2, String str3, List list) {
        this.variant = 3;
        str.getClass();
        this.primary = str;
        str2.getClass();
        this.secondary = str2;
        this.tertiary = str3;
        list.getClass();
        this.quaternary = list;
        this.extra = str + "-" + str2 + "-" + str3;
    }

    /**
     * Variant 5 stores the scope in both tertiary and quaternary, and the resolver in both
     * secondary and extra.
     */
    public HistoryBinding(a4.a_2 typeRef, a4.f_2 typeParameterResolver, kotlin.Lazy scope) {
        this.variant = 5;
        Intrinsics.checkNotNullParameter(typeParameterResolver, "typeParameterResolver");
        this.primary = typeRef;
        this.secondary = typeParameterResolver;
        this.tertiary = scope;
        this.quaternary = scope;
        this.extra = typeParameterResolver;
    }

    /**
     * Variant 1 passes each of the five component lists through m3.k_2.a1 and stores the results
     * in the same order.
     */
    public HistoryBinding(G0.b_2 components) {
        this.variant = 1;
        this.primary = m3.k_2.a1(components.a);
        this.secondary = m3.k_2.a1(components.b);
        this.tertiary = m3.k_2.a1(components.c);
        this.quaternary = m3.k_2.a1(components.d);
        this.extra = m3.k_2.a1(components.e);
    }

    /**
     * Variant 2 keeps the application context instead of the one passed in, and leaves tertiary
     * and quaternary null so buildConfig supplies defaults for them.
     */
    public HistoryBinding(Context context) {
        this.variant = 2;
        this.primary = context.getApplicationContext();
        this.secondary = V0.e_2.a_3;
        this.tertiary = null;
        this.quaternary = null;
        this.extra = new V0.k_2();
    }

    /**
     * 8 gives five zeroed int arrays of length 10. Any other value starts a request builder with
     * GET, an empty Headers.Builder and an empty tag map, and leaves primary and quaternary null
     * until setUrl and setMethod run.
     */
    public HistoryBinding(int variant) {
        this.variant = variant;
        switch (variant) {
            case 8:
                this.primary = new int[10];
                this.secondary = new int[10];
                this.tertiary = new int[10];
                this.quaternary = new int[10];
                this.extra = new int[10];
                return;
            default:
                this.extra = new LinkedHashMap();
                this.secondary = "GET";
                this.tertiary = new Headers.Builder();
                return;
        }
    }
}
