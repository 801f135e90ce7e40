package app.voddetail

import kotlinx.coroutines.flow.FlowCollector

/**
 * Lambda expression implementation for the flow collection function.
 **/
internal class CollectLambda(

    private val flow: FlowCollector<Any?>,

) {

    /**
     * Forwards each value unchanged to the wrapped collector.
     */
    suspend operator fun invoke(vod: Any?) {
        flow.emit(vod)
    }
}
