/*
 * Returns a one-time snapshot of the open dialog, or null when none is open; later changes are not
 * followed.
 */
package ru.calvovel.android.dialogmanager.domain.usecases

import ru.calvovel.android.dialogmanager.domain.models.OpenDialogData
import ru.calvovel.android.dialogmanager.domain.repository.DialogRepository

class GetCurrentDialogUseCase(private val dialogRepository: DialogRepository) {
    operator fun invoke(): OpenDialogData? = dialogRepository.currentDialogFlow.value
}
