/*
 * Gives Kotlin callers the repository's status flow directly and gives Java callers an Rx 1
 * Observable. When the Observable is subscribed, the subscriber action launches a coroutine in the
 * use case's IO scope that collects the flow into the emitter. Unsubscribing cancels that job and
 * clears it. Both actions share the job field, so a new subscription cancels the previous
 * subscription's job before it launches its own.
 */
package ru.calvovel.android.shared.adsfree.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.shared.adsfree.domain.model.AdsFreeStatusDomain
import ru.calvovel.android.shared.adsfree.domain.repository.AdsFreeStatusRepository
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers

class GetAdsFreeStatusFlowUseCase(
    private val adsFreeStatusRepository: AdsFreeStatusRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) {
    internal var job: Job? = null
    internal val scope = CoroutineScope(coroutineDispatcherProvider.io())

    operator fun invoke(): Flow<AdsFreeStatusDomain> = adsFreeStatusRepository.getAdsFreeStatusFlow()

    /**
     * BackpressureMode.LATEST keeps only the newest status when the subscriber falls behind, and
     * observeOn delivers each emission on the Android main thread.
     */
    @Deprecated("Использовать только из java кода")
    fun invokeJava(): Observable<AdsFreeStatusDomain> = Observable.create<AdsFreeStatusDomain>(
        AdsFreeStatusFlowSubscriber(this),
        Emitter.BackpressureMode.LATEST
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnUnsubscribe(AdsFreeStatusFlowUnsubscriber(this))

    private class AdsFreeStatusFlowUnsubscriber(
        private val usecase: GetAdsFreeStatusFlowUseCase
    ) : Action0{
        override fun call() {
            usecase.job?.cancel()
            usecase.job = null
        }
    }
    private class AdsFreeStatusFlowSubscriber(
        private val usecase: GetAdsFreeStatusFlowUseCase
    ) : Action1<Emitter<AdsFreeStatusDomain>>{
        override fun call(t: Emitter<AdsFreeStatusDomain>?) {
            t?.let {
                // Cancelling first stops an earlier subscription's collector from writing to a
                // stale emitter.
                usecase.job?.cancel()
                usecase.job = usecase.scope.launch(block = GetAdsFreeStatusFlowUseCaseInvokeJavaClosure1x1(usecase, t))
            }
        }
    }
}
