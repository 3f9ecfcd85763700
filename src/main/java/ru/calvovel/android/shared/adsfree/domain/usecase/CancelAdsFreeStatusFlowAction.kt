/*
 * Cancels the coroutine job stored on the shared use case, if one has been started.
 */
package ru.calvovel.android.shared.adsfree.domain.usecase

import rx.functions.Action0

class CancelAdsFreeStatusFlowAction(private val flowUseCase: GetAdsFreeStatusFlowUseCase) : Action0 {
    override fun call() {
        flowUseCase.job?.cancel()
    }
}
