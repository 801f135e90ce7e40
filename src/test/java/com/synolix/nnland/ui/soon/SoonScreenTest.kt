/*
 * Opens SoonActivity with a title_res extra and checks that this string is shown in place of the
 * layout's own title. Then it checks that the back button finishes the activity.
 */
package com.synolix.nnland.ui.soon

import android.content.Intent
import android.widget.ImageButton
import android.widget.TextView
import com.synolix.nnland.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The placeholder screen: the title passed in replaces the layout's own; back closes it. */
@RunWith(RobolectricTestRunner::class)
class SoonScreenTest {
    @Test
    fun showsThePassedTitleAndBackCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SoonActivity::class.java).putExtra("title_res", R.string.common_retry)
        val screen = Robolectric.buildActivity(SoonActivity::class.java, intent).setup().get()
        // common_retry resolves to "Retry" in the default locale that Robolectric uses.
        assertEquals("Retry", (screen.binding.titleText as TextView).text.toString())
        (screen.binding.backButton as ImageButton).performClick()
        // isFinishing turns true once finish() has been called, before the activity is destroyed.
        assertTrue(screen.isFinishing)
    }
}
