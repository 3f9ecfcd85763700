package ru.calvovel.android.dialogmanager.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

// Collects non-null external triggers; handling of a previous trigger is cancelled when a new one arrives
internal class DialogRepositoryImplOnExternalTriggerCollectClosure(
    private val dialogRepositoryImpl: DialogRepositoryImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Null triggers are dropped before collecting, and collectLatest cancels the handler still
        // running for an older trigger, so only the newest trigger is fully handled.
        dialogRepositoryImpl.externalTrigger.filterNotNull()
            .collectLatest(DialogRepositoryImplOnExternalTriggerCollectClosure1x1(dialogRepositoryImpl))
    }
}
