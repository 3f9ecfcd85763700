/*
 * Passes a trigger, such as a lifecycle event or a dialog close, to the repository. The processor
 * and the view model send their triggers this way.
 */
package ru.calvovel.android.dialogmanager.domain.usecases

import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.repository.DialogRepository

class SetExternalDialogTriggerUseCase(private val dialogRepository: DialogRepository) {
    operator fun invoke(externalTrigger: ExternalTrigger) =
        dialogRepository.setExternalTrigger(externalTrigger)
}
