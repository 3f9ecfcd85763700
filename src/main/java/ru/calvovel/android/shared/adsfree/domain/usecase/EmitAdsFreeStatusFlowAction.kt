/*
 * Launches a coroutine in the use case's scope that pushes ads-free status values into an Rx
 * emitter.
 */
package ru.calvovel.android.shared.adsfree.domain.usecase

import kotlinx.coroutines.launch
import rx.Emitter
import rx.functions.Action1

class EmitAdsFreeStatusFlowAction(private val flowUseCase: GetAdsFreeStatusFlowUseCase) : Action1<Emitter<Boolean>> {
    override fun call(emitter: Emitter<Boolean>) {
        // The job is stored on the use case so CancelAdsFreeStatusFlowAction can cancel it; a
        // second call overwrites the earlier job.
        flowUseCase.job = flowUseCase.scope.launch(
            block = GetAdsFreeStatusFlowEmitter(
                flowUseCase, emitter))
    }
}
