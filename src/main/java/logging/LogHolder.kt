package logging

import android.util.Log

/**
 * The sync and network code's log: every call writes its values to logcat under one tag. It is both the holder
 * and, through [logger], the logger the callers name.
 */
object LogHolder {
    private const val TAG = "NnLand"

    @JvmStatic
    val logger: LogHolder get() = this

    private fun text(values: Array<out Any?>) = values.contentDeepToString()

    fun v(vararg values: Any?) { Log.v(TAG, text(values)) }
    fun debug(vararg values: Any?) { Log.d(TAG, text(values)) }
    fun info(vararg values: Any?) { Log.i(TAG, text(values)) }
    fun logi(vararg values: Any?) { Log.i(TAG, text(values)) }
    fun log(vararg values: Any?) { Log.i(TAG, text(values)) }
    fun warn(vararg values: Any?) { Log.w(TAG, text(values)) }
    fun logw(vararg values: Any?) { Log.w(TAG, text(values)) }
    fun error(vararg values: Any?) { Log.e(TAG, text(values)) }
    fun e(vararg values: Any?) { Log.e(TAG, text(values)) }
    /** A pairing poll that failed (the TV keeps polling). */
    fun logPollFailure(vararg values: Any?) { Log.w(TAG, text(values)) }
    /** A pairing step that failed. */
    fun logFailure(vararg values: Any?) { Log.w(TAG, text(values)) }
}
