package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

class EmitLoadingSuspend(
    val repository: ConfigRepository,
    val value: Boolean
) : suspend (CoroutineScope) -> Unit {
    /**
     * Emits the captured flag; emit suspends while the flow cannot take it yet.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        repository.loadingFlow.emit(
            value
        )
    }
}
