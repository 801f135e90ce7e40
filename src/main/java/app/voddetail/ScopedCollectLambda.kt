/*
 * Collects the owner's flow through a kind-0 VodDetailCollector that gets a fresh, empty job
 * reference, so each new value cancels the transform launched for the previous one.
 */
package app.voddetail

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

/**
 * Lambda expression implementation for the flow collection function.
 **/
internal class ScopedCollectLambda(

    private val owner: LatestTransformFlow,
    private val flow: FlowCollector<Any?>,

) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val job = Ref.ObjectRef<Job?>()
        owner.flow.collect(VodDetailCollector(job, scope, owner, flow, 0))
    }
}
