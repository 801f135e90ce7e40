/*
 * Builds Handlers whose messages are asynchronous, so a looper's sync barriers do not hold them
 * back. Both API paths use reflection. Below API 28, a plain Handler is returned when the async
 * constructor is missing. The init block touches the main looper when the object is first used.
 */
package app.util.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Creates asynchronous handlers for a looper.
 * Uses [Handler.createAsync] on API 28+.
 */
internal object MainThreadHandler {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Builds the main-looper handler context once; any failure is ignored.
        runCatching { createHandler(Looper.getMainLooper()).asCoroutineDispatcher() }
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            // createAsync is static, so it is invoked with a null receiver.
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            // Looks up the hidden (Looper, Callback, boolean async) constructor; if it is absent,
            // a plain synchronous Handler is returned.
            val constructor: Constructor<Handler> = try {
                Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType,
                    )
            } catch (e: NoSuchMethodException) {
                return Handler(looper)
            }
            constructor.newInstance(looper, null, true)
        }
    }
}
