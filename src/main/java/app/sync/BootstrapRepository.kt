/*
 * Loads the app's startup configuration from AccountApi, turns it into a BootstrapConfig and keeps
 * the last good response as JSON in SettingsStore. fetchBootstrap wraps fetch in an outer timeout
 * whose length depends on whether a cache exists. fetch retries only on IOException and otherwise
 * falls back to the cache. getConfig turns the result into a config or a thrown BootstrapFailure.
 * A stored device id is sent with every request, and cached JSON is read back through the same
 * mapping, so it is used only if it still passes the checks.
 */
package app.sync

import app.catalog.FailureResult
import app.catalog.MaintenanceError
import app.catalog.NetworkError
import app.catalog.Result
import app.catalog.ServerError
import app.catalog.SuccessResult
import app.catalog.UnknownResult
import com.synolix.nnland.data.remote.dto.AppSection
import com.synolix.nnland.data.remote.dto.BootstrapDto
import com.synolix.nnland.data.remote.dto.ButtonSection
import com.synolix.nnland.data.remote.dto.IntegrationsSection
import com.synolix.nnland.data.remote.dto.SettingsSection
import com.synolix.nnland.data.remote.dto.UrlsSection
import com.synolix.nnland.domain.model.BootstrapConfig
import com.synolix.nnland.domain.model.Panel
import com.squareup.moshi.Moshi
import app.network.PortalHttpException
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import logging.LogHolder
import api.AccountApi
import settings.SettingsStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

open class BootstrapRepository(
    private val api: AccountApi,
    private val prefs: SettingsStore,
    private val moshi: Moshi
) {
    /**
     * Built on first use, so Moshi creates the adapter only when the cache is first written or
     * read.
     */
    private val adapter by lazy { moshi.adapter(BootstrapDto::class.java) }

    suspend fun fetch(): Result {
        val deviceId = getDeviceId()
        val appVersion = "2.2.4"
        var lastFailure: Result? = null

        // Only an IOException leads to another pass; every other outcome returns from inside the
        // loop.
        repeat(3) { attempt ->
            try {
                // Each attempt has its own 7 s limit, separate from the outer limit set in
                // fetchBootstrap.
                val dto = withTimeout(7_000L) {
                    api.authenticate(version = appVersion, deviceId = deviceId)
                }

                val mapped = mapToResult(dto)

                // ✅ Special-case: maintenance
                if (mapped is FailureResult && mapped.error is MaintenanceError) {
                    return mapped
                }

                if (mapped is SuccessResult) {
                    // Only a response that maps to success replaces the stored copy, so what is
                    // stored has passed mapToResult.
                    cacheBootstrap(dto)
                    return mapped
                }

                // Other failures -> fallback cache if available
                val cached = loadCachedBootstrap()
                if (cached != null) return cached
                return mapped
            } catch (e: IOException) {
                val fail = FailureResult(NetworkError)
                lastFailure = fail
                LogHolder.logger.warn(attempt + 1)
                // The wait grows linearly: 1.5 s, then 3 s, then 4.5 s after the third failure,
                // just before the loop ends.
                delay(1500L * (attempt + 1))
            } catch (e: PortalHttpException) {
                // HTTP errors are not retried; a usable cache takes priority over the error.
                val fail = FailureResult(ServerError(e.code, e.body))
                LogHolder.logger.warn(e.code)
                val cached = loadCachedBootstrap()
                return cached ?: fail
            } catch (e: Throwable) {
                val fail = FailureResult(UnknownResult(e))
                LogHolder.logger.error()
                val cached = loadCachedBootstrap()
                return cached ?: fail
            }
        }

        // Reached only after three IOExceptions, so lastFailure holds the NetworkError from the
        // last of them.
        val cached = loadCachedBootstrap()
        return cached ?: (lastFailure ?: FailureResult(NetworkError))
    }

    /**
     * Checks run in order: the success flag must be "1", a status of MAINTENANCE in any letter
     * case stops early, and at least one portal must survive the filter. Missing sections get
     * empty defaults. For example, two portals where one is disabled and the other has a blank
     * host give the -2 failure.
     */
    private fun mapToResult(dto: BootstrapDto): Result {
        if (dto.success != "1") {
            return FailureResult(ServerError(-1, dto.message))
        }

        dto.status?.let { st ->
            if (st.equals("MAINTENANCE", ignoreCase = true)) {
                return FailureResult(MaintenanceError)
            }
        }

        // A portal without a scheme gets "http".
        val portals = dto.portals
            .filter { it.enabled && !it.host.isBlank() }
            .map {
                Panel(
                    id = it.id,
                    name = it.name,
                    host = it.host,
                    scheme = it.scheme ?: "http",
                    enabled = it.enabled
                )
            }

        if (portals.isEmpty()) {
            return FailureResult(ServerError(-2, "No portals returned"))
        }

        val cfg = BootstrapConfig(
            app = dto.app ?: AppSection(null, null, false, null, null, false, false),
            portals = portals,
            defaultPortalId = dto.defaultPortal,
            urls = dto.urls ?: UrlsSection(null, null, null, null, null, null, null),
            buttons = dto.button ?: ButtonSection(),
            settings = dto.settings ?: SettingsSection(),
            integrations = dto.integrations ?: IntegrationsSection(null)
        )

        return SuccessResult(cfg)
    }

    private suspend fun cacheBootstrap(dto: BootstrapDto) {
        runCatching { prefs.putSetting("bootstrap.cache_json", adapter.toJson(dto)) }
    }

    private suspend fun loadCachedBootstrap(): Result? {
        val json = prefs.getSetting("bootstrap.cache_json")?.takeIf { !it.isBlank() }
            ?: return null
        // Unparsable JSON counts as no cache rather than as an error.
        val dto = runCatching { adapter.fromJson(json) }.getOrNull() ?: return null
        // A cached response that now maps to maintenance or to any other failure is ignored.
        val mapped = mapToResult(dto)
        return when (mapped) {
            is SuccessResult -> mapped
            else -> null
        }
    }

    /**
     * The id is created once, stored, and returned on every later call.
     */
    private suspend fun getDeviceId(): String {
        val existing = prefs.getSetting("device.id")
        if (existing != null) return existing

        val id = UUID.randomUUID().toString()
        prefs.putSetting("device.id", id)
        return id
    }

    suspend fun fetchBootstrap(): Result {
        val hasCache = hasCachedBootstrap()
        // With a cache, 4 s is shorter than one 7 s attempt, so a slow server yields the cached
        // config. Without a cache, 9 s allows, for example, one fast failure, the 1.5 s wait and
        // most of a second attempt.
        val timeoutMs = if (hasCache) 4_000L else 9_000L

        return try {
            withTimeout(timeoutMs) { fetch() }
        } catch (e: TimeoutCancellationException) {
            LogHolder.logger.debug(timeoutMs)
            // The cache can still be unusable here even though hasCachedBootstrap was true.
            loadCachedBootstrap() ?: FailureResult(NetworkError)
        }
    }

    /** The fetched (or cached) config; a failed fetch without a usable cache throws. */
    suspend fun getConfig(): BootstrapConfig = when (val result = fetchBootstrap()) {
        is SuccessResult -> result.value
        else -> throw BootstrapFailure((result as FailureResult).error)
    }

    /** A failed fetch with no usable cache, carrying the failure's [error]. */
    class BootstrapFailure(val error: app.catalog.AppUtils) : IllegalStateException(error.toString())

    /**
     * Checks only for non-blank text; it does not parse or validate the JSON.
     */
    suspend fun hasCachedBootstrap(): Boolean {
        val v = prefs.getSetting("bootstrap.cache_json")
        return !v.isNullOrBlank()
    }

    /** The backend API, for callers outside this class. */
    val accountApi: AccountApi get() = api

    // The compiled frames (app.sync.*Continuation, Java) call the suspend steps in their Java form:
    // the step's arguments, then the continuation that takes its result.
    @Suppress("UNCHECKED_CAST")
    fun cacheBootstrap(dto: BootstrapDto?, frame: CoroutineStackFrame): Any? =
        suspend { cacheBootstrap(dto!!) }.startCoroutineUninterceptedOrReturn(frame as Continuation<Unit>)

    /**
     * Runs the suspend step with the given frame as its continuation and returns the value at
     * once, or the suspension marker if the step suspends.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadCachedBootstrap(frame: CoroutineStackFrame): Any? =
        suspend { loadCachedBootstrap() }.startCoroutineUninterceptedOrReturn(frame as Continuation<Result?>)

    @Suppress("UNCHECKED_CAST")
    fun getDeviceId(frame: CoroutineStackFrame): Any? =
        suspend { getDeviceId() }.startCoroutineUninterceptedOrReturn(frame as Continuation<String>)

    /**
     * Calls fetch with no outer timeout, unlike fetchBootstrap.
     */
    companion object {
        /** The retrying fetch ([fetch]) in the static form its frame calls. */
        @JvmStatic
        suspend fun fetchWithRetry(repository: BootstrapRepository): Result = repository.fetch()
    }
}
