/*
 * The same three untyped fields serve two roles: a(), c() and e() cast them to ClipDescription or
 * Uri, while B() treats them as sources for building an E1.e_2.
 */
package app.data.dao;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;

public final class ClipSource implements F1.c_2, T.f_2 {

    public Object description;
    public Object linkUri;
    public Object contentUri;
    public static ClipSource instance;

    public ClipSource(Object contentUri, Object description, Object linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    /**
     * Leaves all three fields null, so the getters return null and B() cannot run until the fields
     * are assigned.
     */
    public ClipSource() {}

    @Override
    public Object B() {
        // B() needs all three fields set: it calls B() on contentUri and description and takes the
        // Context from field a of linkUri's e field.
        Object provided = ((F1.c_2) contentUri).B();
        E1.c_2 provided2 = (E1.c_2) ((F1.c_2) description).B();
        Context context = ((E1.f_2) ((B.a_2) linkUri).e).a;
        return new E1.e_2((E1.l_2) provided, provided2, context);
    }

    @Override
    public ClipDescription a() {
        return (ClipDescription) description;
    }

    @Override
    public Uri c() {
        return (Uri) contentUri;
    }

    @Override
    public Uri e() {
        return (Uri) linkUri;
    }

    @Override
    public Object b() {
        return null;
    }

    @Override
    public void d() {
    }
}
