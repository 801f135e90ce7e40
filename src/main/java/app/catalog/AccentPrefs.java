package app.catalog;

import android.content.Context;

import java.util.List;

import m3.l_2;

public abstract class AccentPrefs {
    public static final List ACCENTS = l_2.k0(new String[]{"orange", "blue", "green", "purple"});

    public static String getAccent(Context context) {
        z3.Intrinsics.e(context, "ctx");
        // A missing or null accent falls back to orange. Stored values are not checked against
        // ACCENTS.
        String string = context.getApplicationContext().getSharedPreferences("goplay_ui", 0).getString("accent", "orange");
        return string != null ? string : "orange";
    }
}
