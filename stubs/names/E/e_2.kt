// Names androidx.room.CoroutinesRoom.execute (F: a query off the main thread, cancellable) and
// dagger.internal.Preconditions.checkNotNullFromProvides (q, same message).
@file:Suppress("ClassName")

package E

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

object e_2 {
    @JvmStatic
    suspend fun <R> F(db: RoomDatabase, signal: CancellationSignal?, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, false, signal, callable)

    @JvmStatic
    fun <T> q(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

    /** kotlin.collections.CollectionsKt.listOf(element): a one-element list (track overrides). */
    @JvmStatic
    fun <T> T(element: T): List<T> = listOf(element)
}
