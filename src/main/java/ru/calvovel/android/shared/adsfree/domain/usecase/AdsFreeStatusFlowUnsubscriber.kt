/*
 * Cancels the job stored by the subscriber, and does nothing while it is null.
 */
package ru.calvovel.android.shared.adsfree.domain.usecase

import rx.functions.Action0

class AdsFreeStatusFlowUnsubscriber(
    val useCase: GetAdsFreeStatusFlowUseCase
) : Action0 {
    override fun call() {
        useCase.job?.cancel()
    }

}
