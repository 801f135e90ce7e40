/*
 * Builds CategoriesLifecycleObserver with two image views, an empty-text view and a STARTED
 * lifecycle, then drives it through Robolectric's main looper: idle() runs whatever is due now,
 * and idleFor() moves the clock forward.
 */
package app.backdrops

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home slideshows: nothing synced shows the empty text; slides then rotate every 6 s, wrapping around. */
@RunWith(RobolectricTestRunner::class)
class SlideshowTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun startedLifecycle(): Lifecycle {
        val owner = object : LifecycleOwner {
            // createUnsafe skips the main-thread checks that LifecycleRegistry otherwise makes.
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.STARTED
        return owner.lifecycle
    }

    @Test
    fun slidesRotateAndAnEmptyListShowsTheEmptyText() {
        val empty = TextView(context)
        val observer = CategoriesLifecycleObserver(ImageView(context), ImageView(context), empty, ArrayList<Any>(), startedLifecycle())
        observer.start()
        // Showing the next slide when there are no slides leaves the empty text visible.
        observer.showNext()
        assertEquals(View.VISIBLE, empty.visibility)

        // Two URLs replace the empty list, and the empty text is hidden at once.
        observer.showCategories(arrayListOf<Any>("https://img.example/a.jpg", "https://img.example/b.jpg"))
        assertEquals(View.GONE, empty.visibility)
        shadowOf(Looper.getMainLooper()).idle()
        // visibility here holds the index of the current slide: 0 at once, 1 after 6 s, then 0
        // again as the two slides wrap around.
        assertEquals(0, observer.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(1, observer.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(0, observer.visibility)
    }
}
