/*
 * Checks AppUtils.isTelevision on a bare Robolectric activity, before and after the leanback
 * system feature is declared.
 */
package app.catalog

import android.app.Activity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home screen sizes its tiles for a TV only on a TV. */
@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    @Test
    fun televisionMeansLeanbackOrTvMode() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        assertFalse(AppUtils.isTelevision(activity))
        // Declaring the leanback feature alone is enough to turn the answer to true.
        shadowOf(activity.packageManager).setSystemFeature("android.software.leanback", true)
        assertTrue(AppUtils.isTelevision(activity))
    }
}
