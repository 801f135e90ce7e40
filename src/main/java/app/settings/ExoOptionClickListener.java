/*
 * On click, stores "exo" as the chosen value under the row's key in a shared option map and
 * re-highlights the row's title and subtitle through ShowPlayerDialog. It then opens a
 * confirmation dialog with the player warning title, the warning message and the platform OK text.
 * The map is held by reference, so anyone else holding the same map sees the new choice.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import com.synolix.nnland.R;
import com.synolix.nnland.ui.settings.SettingsActivity;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ExoOptionClickListener implements View.OnClickListener {

    public final HashMap options;
    public final SettingsRow row;
    public final SettingsActivity activity;
    public final TextView titleView;
    public final TextView subtitleView;

    public ExoOptionClickListener(HashMap options, SettingsRow row, SettingsActivity activity, TextView titleView, TextView subtitleView) {
        this.options = options;
        this.row = row;
        this.activity = activity;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public final void onClick(View view) {
        HashMap normalizedKey = options;
        SettingsRow normalizedName = row;
        // The map is updated before highlightSelected receives it, so that call is handed a map
        // that already holds "exo" under row.key.
        normalizedKey.put(normalizedName.key, "exo");
        ShowPlayerDialog.highlightSelected(titleView, normalizedKey, normalizedName, subtitleView);
        SettingsActivity activity = this.activity;
        String normalizedFormat = activity.getString(R.string.settings_player_pnexo_warning_title);
        // Each getString result goes through Intrinsics.checkNotNullExpressionValue, which throws
        // at once if a string comes back null.
        Intrinsics.checkNotNullExpressionValue(normalizedFormat, "getString(...)");
        String normalizedIfNeeded = activity.getString(R.string.settings_player_pnexo_warning_msg);
        Intrinsics.checkNotNullExpressionValue(normalizedIfNeeded, "getString(...)");
        String normalizedLocale = activity.getString(android.R.string.ok);
        Intrinsics.checkNotNullExpressionValue(normalizedLocale, "getString(...)");
        // The title, message and OK text are the only strings supplied. The next three arguments
        // are null, and 64 is forwarded unchanged.
        SettingsActivity.showConfirmDialog(activity, normalizedFormat, normalizedIfNeeded, normalizedLocale, null, null, null, 64);
    }
}
