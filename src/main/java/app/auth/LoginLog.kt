package app.auth

import android.util.Log

/** Log of the login screen; the message is built only when it is written. */
class LoginLog {
    fun warn(message: () -> Any?) {
        Log.w(TAG, message().toString())
    }

    fun error(message: () -> Any?) {
        Log.e(TAG, message().toString())
    }

    /** An unexpected failure, worth a report. */
    fun report(message: () -> Any?) {
        Log.e(TAG, "unexpected: " + message())
    }

    private companion object {
        const val TAG = "Login"
    }
}
