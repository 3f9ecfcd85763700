/*
 * Hands a dialog description to the repository to show; the view model's showDialog passes
 * straight through to it.
 */
package ru.calvovel.android.dialogmanager.domain.usecases

import ru.calvovel.android.dialogmanager.domain.models.dialogs.DialogClass
import ru.calvovel.android.dialogmanager.domain.repository.DialogRepository

class ShowDialogUseCase(private val dialogRepository: DialogRepository) {
    operator fun invoke(dialogClass: DialogClass) = dialogRepository.showDialog(dialogClass)
}
