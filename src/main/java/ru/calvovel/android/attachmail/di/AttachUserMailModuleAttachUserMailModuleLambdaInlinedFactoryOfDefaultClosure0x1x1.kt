/*
 * Koin definition that assembles AttachUserMailEffectHandlerImpl from nine dependencies resolved
 * in the given scope. They are a time provider, OTP sending and checking, mail-setting and
 * mail-update steps, a login-availability check, the account provider, unhandled-case notification
 * and phone formatting.
 */
package ru.calvovel.android.attachmail.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.user.UpdateUserMailUseCase
import ru.calvovel.android.attachmail.AttachUserMailEffectHandlerImpl
import ru.calvovel.android.authorization.domain.scenario.FormattedPhoneScenario
import ru.calvovel.android.authorization.domain.scenario.SetMailToUserScenario
import ru.calvovel.android.authorization.domain.usecase.CheckOtpUseCase
import ru.calvovel.android.authorization.domain.usecase.NotifyUnhandledCaseUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.CheckLoginAvailableUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.SendOtpUseCase
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.di.account.AccountProvider

internal class AttachUserMailModuleAttachUserMailModuleLambdaInlinedFactoryOfDefaultClosure0x1x1 :
    (Scope, ParametersHolder) -> AttachUserMailEffectHandlerImpl {

    /**
     * Arguments are positional, so their order must follow the constructor's; params is ignored,
     * and any dependency missing from the scope makes Koin fail the whole resolution.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AttachUserMailEffectHandlerImpl =
        AttachUserMailEffectHandlerImpl(
            scope.get<CurrentTimeProvider>(),
            scope.get<SendOtpUseCase>(),
            scope.get<SetMailToUserScenario>(),
            scope.get<CheckLoginAvailableUseCase>(),
            scope.get<AccountProvider>(),
            scope.get<UpdateUserMailUseCase>(),
            scope.get<NotifyUnhandledCaseUseCase>(),
            scope.get<CheckOtpUseCase>(),
            scope.get<FormattedPhoneScenario>()
        )
}
