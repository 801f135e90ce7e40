/*
 * Stores string settings in a preferences DataStore and derives buffer sizes and a preferred
 * player from the stored values. On API 23 and up, the session username and password are encrypted
 * with AES-GCM under the key from AppUtils. putSetting writes the "enc:v1:" prefix plus Base64 of
 * the IV and ciphertext, and getSetting parses that form back.
 */
package settings

import android.content.Context
import android.os.Build
import android.util.Base64
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.catalog.AppUtils
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import kotlinx.coroutines.flow.first

open class SettingsStore(context: Context) {
    private val dataStore = context.settingsDataStore

    suspend fun getSetting(key: String): String? {
        // Reads the current snapshot; each call collects the first emission.
        val prefs = dataStore.data.first()
        val raw = prefs[stringPreferencesKey(key)] ?: return null

        if (key != "session.username" && key != "session.password") return raw
        // Unprefixed credentials are returned as stored, which covers values saved below API 23 or
        // when encryption failed in putSetting.
        if (!raw.startsWith("enc:v1:")) return raw
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return null

        // Stored layout: 12-byte GCM IV followed by the ciphertext.
        return runCatching {
            val payload = Base64.decode(raw.removePrefix("enc:v1:"), Base64.NO_WRAP)
            val iv = payload.copyOfRange(0, 12)
            val encrypted = payload.copyOfRange(12, payload.size)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // Any Base64, key or authentication failure is caught by runCatching and yields null.
            cipher.init(Cipher.DECRYPT_MODE, AppUtils.getOrCreateSecretKey(), GCMParameterSpec(128, iv))
            String(cipher.doFinal(encrypted), Charsets.UTF_8)
        }.getOrNull()
    }

    suspend fun putSetting(key: String, value: String?) {
        // A null value removes the key instead of storing anything.
        val finalValue = if (value == null) {
            null
        } else if ((key == "session.username" || key == "session.password") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The cipher picks its own IV in ENCRYPT_MODE; if anything throws, the plaintext is
            // stored instead.
            runCatching {
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                cipher.init(Cipher.ENCRYPT_MODE, AppUtils.getOrCreateSecretKey())
                val iv = cipher.iv
                val encrypted = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
                val out = ByteArray(iv.size + encrypted.size)
                System.arraycopy(iv, 0, out, 0, iv.size)
                System.arraycopy(encrypted, 0, out, iv.size, encrypted.size)
                "enc:v1:" + Base64.encodeToString(out, Base64.NO_WRAP)
            }.getOrDefault(value)
        } else {
            value
        }
        dataStore.edit { prefs ->
            if (finalValue == null) {
                prefs.remove(stringPreferencesKey(key))
            } else {
                prefs[stringPreferencesKey(key)] = finalValue
            }
        }
    }

    suspend fun clear() {
        dataStore.edit { prefs -> prefs.clear() }
    }

    suspend fun getBufferSizes(): Pair<Int, Int> {
        var exoBuffer = getSetting("srv.exo_buffer_sec")?.toIntOrNull() ?: 10
        var vlcBuffer = getSetting("srv.vlc_buffer_ms")?.toIntOrNull() ?: 1000

        when (getSetting("player.buffer_size")) {
            "low" -> {
                // Low halves the values, rounding up: the defaults 10 s and 1000 ms become 5 and
                // 500, and an odd 15 becomes 8. High doubles the defaults to 20 and 2000, and any
                // other value leaves both unchanged.
                exoBuffer = (exoBuffer + 1) / 2
                vlcBuffer = (vlcBuffer + 1) / 2
            }
            "high" -> {
                exoBuffer *= 2
                vlcBuffer *= 2
            }
        }
        return exoBuffer to vlcBuffer
    }

    suspend fun getPreferredPlayer(baseKey: String, fallbackKey: String): String {
        val value = getSetting(baseKey)?.takeIf { it.isNotBlank() }
            ?: getSetting("player.preferred")?.takeIf { it.isNotBlank() }
            ?: getSetting(fallbackKey)?.takeIf { it.isNotBlank() }
        // Uses the first non-blank of baseKey, player.preferred and fallbackKey; when all are
        // empty, "player.live" resolves to vlc and any other key to exo.
        return if (value == "vlc" || (value != "exo" && baseKey == "player.live")) {
            "vlc"
        } else {
            "exo"
        }
    }
}
