package app.account

/** The saved account of the signed-in user, each value as stored (null when missing). */
data class AccountInfo(
    val username: String?,
    val status: String?,
    val expDate: String?,
    val maxConnections: String?,
    val activeConnections: String?,
)
