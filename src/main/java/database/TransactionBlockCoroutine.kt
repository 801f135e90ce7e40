/*
 * Runs a transaction block inside a coroutine context built from the caller's dispatcher, a new
 * TransactionElement and a thread-local marker, then resumes the waiting continuation with the
 * block's result.
 */
package database

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.withContext

internal class TransactionBlockCoroutine(
    private val database: AppDatabase2,
    private val continuation: CancellableContinuation<Any?>,
    private val block: TransactionRunner
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val coroutineContext = scope.coroutineContext
        // Throws if the scope carries no dispatcher.
        val dispatcher = coroutineContext[ContinuationInterceptor]!!
        val transactionElement = TransactionElement(dispatcher)
        val transactionThread = database.suspendingTransactionId
        val threadKey = System.identityHashCode(transactionElement)
        // asContextElement sets the suspendingTransactionId thread-local to this element's
        // identity hash on whichever thread runs the block, and restores the prior value when the
        // coroutine leaves that thread.
        val threadElement = transactionThread.asContextElement(threadKey)
        val contextWithTransaction = dispatcher + transactionElement + threadElement

        // Runs the transaction block on the transaction context and hands its result to the waiting caller.
        continuation.resume(
            withContext(contextWithTransaction) {
                // The TransactionRunner looks up the TransactionElement added above and fails
                // without it.
                block.invoke(this)
            }
        )
    }
}
