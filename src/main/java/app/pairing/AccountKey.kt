package app.pairing

import java.security.MessageDigest

/** The account key the phone sends with a pairing and lists its TVs by: hex SHA-256 of panel URL and username. */
object AccountKey {
    @JvmStatic
    fun of(serverUrl: String, username: String): String =
        MessageDigest.getInstance("SHA-256").digest("${serverUrl.trimEnd('/')}\n$username".toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
