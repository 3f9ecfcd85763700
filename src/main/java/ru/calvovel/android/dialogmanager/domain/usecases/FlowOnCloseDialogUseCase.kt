/*
 * Wraps the repository's close-trigger flow and drops its null emissions, so collectors only
 * receive real close events, each carrying the closed dialog's class.
 */
package ru.calvovel.android.dialogmanager.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.repository.DialogRepository

class FlowOnCloseDialogUseCase(private val dialogRepository: DialogRepository) {
    operator fun invoke(): Flow<ExternalTrigger.OnCloseDialog> =
        dialogRepository.onCloseDialogTriggerFlow.filterNotNull()
}
