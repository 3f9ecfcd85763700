package ru.calvovel.android.shared.adsfree.domain.usecase

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.shared.adsfree.domain.model.AdsFreeStatusDomain
import rx.Emitter

// Forwards every status from the use case's flow to the Rx emitter
internal class GetAdsFreeStatusFlowUseCaseInvokeJavaClosure1x1(
    private val useCase: GetAdsFreeStatusFlowUseCase,
    private val emitter: Emitter<AdsFreeStatusDomain>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow ends or the launching job is cancelled. It forwards values only
        // and never signals completion to the emitter.
        useCase.invoke().collect { status ->
            emitter.onNext(status)
        }
    }
}
