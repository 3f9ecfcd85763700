package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [ChannelFlow] that collects the upstream [flow] through [flowCollect].
 */
public abstract class ChannelFlowOperator<S, T>(
    @JvmField protected val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    override suspend fun collect(collector: FlowCollector<T>) {
        /*
         * Without a channel the upstream is collected directly: in place when the context does not change,
         * undispatched when the dispatcher stays the same.
         */
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = currentCoroutineContext()
            val newContext = collectContext.newCoroutineContext(context)
            // When merging the contexts changes nothing, the upstream is collected in the caller's
            // own coroutine, with no channel and no extra coroutine.
            if (newContext == collectContext) return flowCollect(collector)
            // With the same interceptor only other context elements differ, so no thread switch is
            // needed.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                return collectWithContextUndispatched(collector, newContext)
            }
        }
        // Reached when a buffer was requested or the dispatcher differs, so the flow goes through
        // a channel.
        super.collect(collector)
    }

    public abstract suspend fun flowCollect(collector: FlowCollector<T>)

    private suspend fun collectWithContextUndispatched(
        collector: FlowCollector<T>,
        newContext: CoroutineContext
    ) {
        // The dispatcher is unchanged, so flowCollect runs in newContext without dispatching.
        withContextUndispatched(newContext, block = { flowCollect(it) }, value = collector.withUndispatchedContextCollector(currentCoroutineContext()))
    }

    /**
     * Producer side of the channel: each upstream emission is sent into scope.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) =
        flowCollect(SendingCollector(scope))

    override fun toString(): String = "$flow -> ${super.toString()}"
}
