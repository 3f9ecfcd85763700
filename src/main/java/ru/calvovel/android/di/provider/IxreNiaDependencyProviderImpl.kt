/*
 * Reports whether any dialog is active, checking two separate dialog sources.
 */
package ru.calvovel.android.di.provider

import ru.calvovel.android.dialogmanager.domain.usecases.GetCurrentDialogUseCase
import ru.calvovel.android.feedback.di.IxreNiaDependencyProvider
import ru.calvovel.android.ui.dialogs.LTDialogManager

class IxreNiaDependencyProviderImpl(
    private val dialogManager: LTDialogManager,
    private val getCurrentDialogUseCase: GetCurrentDialogUseCase,
) : IxreNiaDependencyProvider {
    /**
     * Because || short-circuits, the use case is invoked only when LTDialogManager has no current
     * dialog.
     */
    override fun hasActiveDialogs(): Boolean =
        dialogManager.currentDialog != null || getCurrentDialogUseCase() != null
}
