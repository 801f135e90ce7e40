package app.ui.common;

import app.catalog.AccentPrefs;

import android.os.Bundle;

import com.synolix.nnland.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity that applies the saved accent theme overlay (blue/green/purple) before it is
 * created, and recreates itself on resume when the saved accent has changed.
 */
public abstract class ThemedActivity extends AppCompatActivity {

    /**
     * Accent read in onCreate; onResume compares it with the saved value to detect a change.
     */
    public String appliedAccent;

    public final boolean accentCheckEnabled;

    public ThemedActivity() {
        // AppCompatActivity's own constructor registers its saved-state provider and delegate
        // listener; each screen's Hilt base adds its injector (ActivityInjector) itself.
        accentCheckEnabled = true;
    }

    /** Whether the screen wants the system-bar insets applied as padding (a full-screen screen says no). */
    public boolean shouldApplyInsets() {
        return true;
    }

    /** Whether {@link #onResume()} recreates the activity when the saved accent has changed. */
    public boolean shouldCheckAccent() {
        return accentCheckEnabled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        appliedAccent = AccentPrefs.getAccent(this);
        // Any value other than purple, blue or green falls back to the red overlay.
        int styleRes = switch (appliedAccent) {
            case "purple" -> R.style.Theme_Accent_Purple;
            case "blue"   -> R.style.Theme_Accent_Blue;
            case "green"  -> R.style.Theme_Accent_Green;
            default       -> R.style.Theme_Accent_Red;
        };
        // The overlay must be applied before super.onCreate so that views inflated there already
        // use the accent colours.
        getTheme().applyStyle(styleRes, /* force= */ true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the accent changed while this activity was in the background, recreate it
        if (shouldCheckAccent()) {
            // recreate() runs onCreate again, which reads and applies the new accent.
            if (!appliedAccent.equals(AccentPrefs.getAccent(this))) {
                recreate();
            }
        }
    }
}
