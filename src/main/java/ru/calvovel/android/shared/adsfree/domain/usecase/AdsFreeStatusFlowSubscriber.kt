/*
 * Starts delivering the ads-free status to an Rx emitter by launching a coroutine in the use
 * case's scope and storing its job on the use case.
 */
package ru.calvovel.android.shared.adsfree.domain.usecase

import kotlinx.coroutines.launch
import ru.calvovel.android.shared.adsfree.domain.model.AdsFreeStatusDomain
import rx.Emitter
import rx.functions.Action1

class AdsFreeStatusFlowSubscriber(
    val useCase: GetAdsFreeStatusFlowUseCase
) : Action1<Any?> {

    override fun call(t: Any?) {
        val emitter = t as Emitter<AdsFreeStatusDomain>
        // This overwrites any earlier job, so the unsubscriber cancels only the latest launch.
        useCase.job = useCase.scope.launch(
            block = GetAdsFreeStatusFlowUseCaseInvokeJavaClosure1x1(useCase, emitter)
        )
    }

}
