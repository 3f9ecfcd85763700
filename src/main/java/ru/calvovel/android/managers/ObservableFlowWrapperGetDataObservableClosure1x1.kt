package ru.calvovel.android.managers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import rx.Subscriber

/**
 * Collects the wrapped flow and forwards each value to the subscriber while it is subscribed
 */
class ObservableFlowWrapperGetDataObservableClosure1x1<T>(
    private val wrapper: ObservableFlowWrapper<T>,
    private val subscriber: Subscriber<in T>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Collecting a StateFlow never completes, so this runs until the job is cancelled; the current
     * value is emitted first.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        wrapper.flow.collect { result ->
            if (!subscriber.isUnsubscribed) {
                subscriber.onNext(result)
            }
        }
    }
}
