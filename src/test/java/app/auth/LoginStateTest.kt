package app.auth

import com.synolix.nnland.domain.model.Panel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The state steps of the login screen: panel choice, the error shown once, the session handed on. */
@RunWith(RobolectricTestRunner::class)
class LoginStateTest {
    private val panel = Panel("p1", "Main", "host", "http", true)
    private val session = Session(null, "secret", "http://portal")
    private val state = LoginState(listOf(panel), null, true, "Wrong username or password.", session, "https://sign.up")

    @Test
    fun panelChoiceSetsOnlyTheSelection() {
        val chosen = LoginState.copy(state, null, "p1", false, null, null, null, 61)
        assertEquals(state.copy(selectedId = "p1"), chosen)
    }

    @Test
    fun shownErrorAndConsumedSessionAreClearedAlone() {
        val noError = LoginState.copy(state, null, null, false, null, null, null, 55)
        assertEquals(state.copy(error = null), noError)
        val noSession = LoginState.copy(state, null, null, false, null, null, null, 47)
        assertEquals(state.copy(navigateTo = null), noSession)
        // A session without a username can still be hashed.
        assertEquals(session.hashCode(), Session(null, "secret", "http://portal").hashCode())
    }
}
