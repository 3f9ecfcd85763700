/*
 * Exposes the repository's current-dialog StateFlow unchanged, so collectors get the latest value
 * at once, including null when no dialog is open.
 */
package ru.calvovel.android.dialogmanager.domain.usecases

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.dialogmanager.domain.models.OpenDialogData
import ru.calvovel.android.dialogmanager.domain.repository.DialogRepository

class FlowCurrentDialogUseCase(private val dialogRepository: DialogRepository) {
    operator fun invoke(): StateFlow<OpenDialogData?> = dialogRepository.currentDialogFlow
}
