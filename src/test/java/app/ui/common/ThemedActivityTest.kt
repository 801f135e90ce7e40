package app.ui.common

import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.synolix.nnland.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every screen's base: the saved accent's overlay is on the theme once the activity is created. */
@RunWith(RobolectricTestRunner::class)
class ThemedActivityTest {
    class Screen : ThemedActivity()

    private fun primaryAfterStartWith(accent: String): Int {
        RuntimeEnvironment.getApplication().getSharedPreferences("goplay_ui", 0).edit().putString("accent", accent).commit()
        val activity = Robolectric.buildActivity(Screen::class.java).setup().get()
        val value = TypedValue()
        activity.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)
        return value.data
    }

    @Test
    fun accentOverlayIsApplied() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(ContextCompat.getColor(app, R.color.accent_blue), primaryAfterStartWith("blue"))
        // Anything but purple, blue or green takes the red overlay.
        assertEquals(ContextCompat.getColor(app, R.color.accent_red), primaryAfterStartWith("orange"))
    }
}
