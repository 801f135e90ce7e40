/*
 * Reads the saved UI accent name from the private "goplay_ui" preferences and falls back to
 * "orange" when none is stored. ACCENTS lists the four accepted names.
 */
package app.catalog;

import android.content.Context;

import java.util.List;


public abstract class AccentPrefs {
    public static final List ACCENTS = kotlin.collections.CollectionsKt.listOf(new String[]{"orange", "blue", "green", "purple"});

    public static String getAccent(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "ctx");
        // Reads through the application context, so every caller reaches the same preferences
        // file.
        String string = context.getApplicationContext().getSharedPreferences("goplay_ui", Context.MODE_PRIVATE).getString("accent", "orange");
        return string != null ? string : "orange";
    }
}
