/*
 * Declares the source that the use cases wrap: a state flow of the open dialog, which is null when
 * none is open, a flow of close triggers, and commands to show dialogs, lock showing and send
 * triggers.
 */
package ru.calvovel.android.dialogmanager.domain.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.OpenDialogData
import ru.calvovel.android.dialogmanager.domain.models.dialogs.DialogClass

interface DialogRepository {
    val currentDialogFlow: StateFlow<OpenDialogData?>

    val onCloseDialogTriggerFlow: Flow<ExternalTrigger.OnCloseDialog?>

    fun showDialog(dialogClass: DialogClass)

    fun setLockShowDialogs(lock: Boolean)

    fun setExternalTrigger(externalTrigger: ExternalTrigger)
}
