/*
 * Each trigger is logged after a separator line and passed to checkDialogQueue on the repository's
 * io dispatcher, where overlapping calls wait on the repository's mutex.
 */
package ru.calvovel.android.dialogmanager.data

import kotlinx.coroutines.withContext

import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger

// Handles every collected external trigger by re-checking the dialog queue on the io dispatcher.
internal class DialogRepositoryImplOnExternalTriggerCollectClosure1x1(
    private val repository: DialogRepositoryImpl,
) : suspend (ExternalTrigger) -> Unit {

    override suspend fun invoke(trigger: ExternalTrigger) {
        withContext(repository.dispatcherProvider.io()) {
            repository.logger.d(DialogRepositoryImpl.DIALOG_TAG, "========")
            repository.logger.d(DialogRepositoryImpl.DIALOG_TAG, "new external trigger = $trigger")
            repository.checkDialogQueue(trigger)
        }
    }
}
