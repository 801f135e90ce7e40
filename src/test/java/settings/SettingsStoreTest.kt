/*
 * Exercises SettingsStore against its real preferences DataStore. It covers plain round trips,
 * removal by null and by clear, and how session values are written. With the keystore provider
 * installed, a session value is stored with the enc:v1: prefix and read back decrypted; without
 * the provider, it is stored as given. account.status is stored as given either way. The last test
 * covers the defaults and overrides for buffer sizes and the preferred player.
 */
package settings

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.security.Security
import stubs.AndroidKeyStoreStandIn

/** SettingsStore over its DataStore: session fields encrypted with the keystore key, or plain when the keystore fails. */
@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The DataStore behind the store is shared across tests, so clean empties it before each one.
     */
    private val store = SettingsStore(context)

    @Before
    fun clean() = runBlocking {
        Security.removeProvider("AndroidKeyStore") // Robolectric has none; a test installs the stand-in
        // Cleared after the provider is removed, so each test starts with no keystore and no
        // stored keys.
        store.clear()
    }

    /**
     * Reads the stored string straight from the DataStore, bypassing SettingsStore's decryption,
     * to show what was actually written.
     */
    private fun raw(key: String) = runBlocking { context.settingsDataStore.data.first()[stringPreferencesKey(key)] }

    @Test
    fun valuesRoundTripAndNullRemoves() = runBlocking {
        store.putSetting("device.id", "abc")
        assertEquals("abc", store.getSetting("device.id"))
        // Writing null removes the key, so the next read gives null.
        store.putSetting("device.id", null)
        assertNull(store.getSetting("device.id"))
        store.putSetting("device.id", "x")
        store.clear()
        assertNull(store.getSetting("device.id"))
    }

    @Test
    fun sessionFieldsAreStoredEncryptedWithTheKeystoreKey() = runBlocking {
        AndroidKeyStoreStandIn.install()
        store.putSetting("session.password", "s3cret")
        // The raw stored value carries the prefix, while getSetting gives back the plain text.
        assertTrue(raw("session.password")!!.startsWith("enc:v1:"))
        assertEquals("s3cret", store.getSetting("session.password"))
        store.putSetting("account.status", "Active")
        // account.status is not a session field, so it is stored as given even with the keystore
        // present.
        assertEquals("Active", raw("account.status"))
    }

    @Test
    fun sessionFieldFallsBackToPlainWhenTheKeystoreFails() = runBlocking {
        // No keystore provider is installed here, so the session value is written as plain text
        // and read back unchanged.
        store.putSetting("session.password", "s3cret")
        assertEquals("s3cret", raw("session.password"))
        assertEquals("s3cret", store.getSetting("session.password"))
    }

    @Test
    fun undecryptableSessionValueReadsAsMissingOtherKeysAsStored() = runBlocking {
        // A session value with the prefix that cannot be decrypted reads as null. The same text
        // under account.status comes back as stored.
        store.putSetting("session.username", "enc:v1:AAAA")
        store.putSetting("account.status", "enc:v1:AAAA")
        assertNull(store.getSetting("session.username"))
        assertEquals("enc:v1:AAAA", store.getSetting("account.status"))
    }

    @Test
    fun bufferSizesAndPreferredPlayer() = runBlocking {
        // With nothing stored, the buffer sizes are 10 and 1000.
        assertEquals(10 to 1000, store.getBufferSizes())
        store.putSetting("srv.exo_buffer_sec", "11")
        store.putSetting("player.buffer_size", "low")
        // With both keys set, "low" for player.buffer_size gives 6 to 500, regardless of the 11 in
        // srv.exo_buffer_sec.
        assertEquals(6 to 500, store.getBufferSizes())
        // With nothing stored, live defaults to vlc and vod to exo.
        assertEquals("vlc", store.getPreferredPlayer("player.live", "srv.player.live"))
        assertEquals("exo", store.getPreferredPlayer("player.vod", "srv.player.vod"))
        store.putSetting("srv.player.vod", "vlc")
        // When the user key is unset, a value under the srv. key is used.
        assertEquals("vlc", store.getPreferredPlayer("player.vod", "srv.player.vod"))
    }
}
