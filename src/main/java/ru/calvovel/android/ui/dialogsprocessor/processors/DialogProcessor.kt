/*
 * Common contract: each implementation handles one DialogClass family and returns an untyped,
 * possibly null result.
 */
package ru.calvovel.android.ui.dialogsprocessor.processors

import ru.calvovel.android.dialogmanager.domain.models.OpenDialogData
import ru.calvovel.android.dialogmanager.domain.models.dialogs.DialogClass

interface DialogProcessor<T : DialogClass> {
    fun process(dialogData: OpenDialogData): Any?
}
