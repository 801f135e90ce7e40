package app.network

/**
 * A reply outside 2xx from any of the app's servers, with its status [code] and raw [body]. It is not an
 * IOException, so callers tell a server refusal from an unreachable server.
 */
class PortalHttpException(val code: Int, val body: String?) : RuntimeException("HTTP $code")
