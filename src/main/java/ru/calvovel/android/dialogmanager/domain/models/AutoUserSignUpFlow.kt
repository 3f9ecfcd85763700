/*
 * Groups the dialogs of the auto user sign-up flow: one opened on the main activity by a chain of
 * conditions, and one shown immediately with a Bundle.
 */
package ru.calvovel.android.dialogmanager.domain.models

import android.os.Bundle
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.core.di.app.AppConfiguration

sealed interface AutoUserSignUpFlow {

    /**
     * The conditions are joined with and, ending with the start-cap check resolved from remote
     * config and the app start counter.
     */
    @Parcelize
    data object AutoUserSignUpOnStartDialog : DialogClass(
        Not(OpenCondition.FirstStart) and
                OpenCondition.IfDialogsNotShowed(listOf(DialogClass.PayWall)) and
                Not(OpenCondition.AppSupport(listOf(AppConfiguration.School))) and
                OpenCondition.AppHasNoRedirect and
                OpenCondition.IsAutoUser and
                OpenCondition.AutoSignUserStartCapRemoteConfig,
        shownOnActivity = ActivityEnum.MAIN
    )

    /**
     * Диалог, показываемый после успешной регистрации.
     * @property bundle Данные для показа диалога.
     */
    @Parcelize
    data class AutoUserSignUpOnStartSuccessDialog(
        val bundle: Bundle
    ) : ImmediatelyDialog()
}
