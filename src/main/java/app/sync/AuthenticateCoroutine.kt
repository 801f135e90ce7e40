package app.sync

/**
 * Authenticates with the given credentials through the repository's API.
 */
internal suspend fun authenticateCoroutine(repository: BootstrapRepository, u: String, p: String) = repository.api.authenticate(u, 2048, p, "android", "Nonland_app_v.2.2.4_(2048)")
