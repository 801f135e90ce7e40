package databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.synolix.nnland.R
import com.synolix.nnland.databinding.ActivityContentUpdateBinding
import com.synolix.nnland.databinding.ActivityMessagesBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each screen's layout holds every view its binding names, with the bound type. */
@RunWith(RobolectricTestRunner::class)
class HomeBindingsTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App))

    @Test
    fun screensInflateThroughTheirBindings() {
        LoginBinding.inflate(inflater)
        ActivityMessagesBinding.inflate(inflater)
        ActivityContentUpdateBinding.inflate(inflater)
        ActivitySoonBinding.inflate(inflater)
        val home = CategoriesBinding.inflate(inflater)
        // Each tile is its own include, bound to its own views.
        home.cardMovies.title.setText(R.string.home_movies_title)
        assertEquals("Movies", home.cardMovies.title.text.toString())
        assertEquals("", home.cardLiveTv.title.text.toString())
    }
}
