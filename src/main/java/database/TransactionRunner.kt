/*
 * Wraps a suspend block in a database transaction and tracks nesting depth on the
 * TransactionElement found in the coroutine context.
 */
package database

import kotlinx.coroutines.CoroutineScope

internal class TransactionRunner(
    private val database: AppDatabase2,
    private val block: suspend () -> Any?,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val coroutineContext = scope.coroutineContext
        val transactionElement = coroutineContext[TransactionElement]!!
        transactionElement.transactionDepth.incrementAndGet()

        try {
            database.beginTransaction()
            try {
                // setTransactionSuccessful is reached only when the block returns normally, while
                // endTransaction runs either way.
                val result = block()
                database.setTransactionSuccessful()
                return result
            } finally {
                database.endTransaction()
            }
        } finally {
            // The depth is decremented even if beginTransaction throws; a negative depth throws
            // here and replaces any exception already leaving the try.
            val newDepth = transactionElement.transactionDepth.decrementAndGet()
            if (newDepth < 0) {
                throw IllegalStateException("Transaction was never started or was already released.")
            }
        }
    }
}
