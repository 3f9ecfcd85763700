/*
 * Koin definition that builds AttachUserPhoneEffectHandlerImpl. It pulls ten dependencies, one by
 * one, from the scope it is invoked with and passes them to the constructor. Each lookup is by
 * class alone, with no qualifier and no parameters, so every one of these types needs a plain
 * definition that this scope can see.
 */
package ru.calvovel.android.ralvano.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvano.AttachUserPhoneEffectHandlerImpl
import ru.calvovel.android.authorization.domain.scenario.CheckOtpAvailableScenario
import ru.calvovel.android.authorization.domain.scenario.FormattedPhoneScenario
import ru.calvovel.android.authorization.domain.scenario.SetPhoneScenario
import ru.calvovel.android.authorization.domain.usecase.CheckOtpUseCase
import ru.calvovel.android.authorization.domain.usecase.NotifyUnhandledCaseUseCase
import ru.calvovel.android.authorization.domain.usecase.RequestCountriesUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.CheckPhoneAvailableUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.SendOtpUseCase
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.di.account.AccountProvider

/**
 * The module registers this as the factory for AttachUserPhoneEffectHandler, so it runs once for
 * each injection of that type.
 */
internal class AttachUserPhoneModuleAttachUserPhoneModuleLambdaInlinedFactoryOfDefaultClosure0x1x1 :
    (Scope, ParametersHolder) -> AttachUserPhoneEffectHandlerImpl {
    /**
     * The ParametersHolder is never read, so parameters passed at injection time have no effect on
     * the handler built here.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): AttachUserPhoneEffectHandlerImpl {
        // Lookups run in the order written; if any type has no definition visible from this scope,
        // resolution stops here and no handler is built.
        val currentTimeProvider: CurrentTimeProvider = scope.get(CurrentTimeProvider::class, null, null)
        val requestCountriesUseCase: RequestCountriesUseCase =
            scope.get(RequestCountriesUseCase::class, null, null)
        val sendOtpUseCase: SendOtpUseCase = scope.get(SendOtpUseCase::class, null, null)
        val checkPhoneAvailableUseCase: CheckPhoneAvailableUseCase =
            scope.get(CheckPhoneAvailableUseCase::class, null, null)
        val checkOtpAvailableScenario: CheckOtpAvailableScenario =
            scope.get(CheckOtpAvailableScenario::class, null, null)
        val setPhoneScenario: SetPhoneScenario = scope.get(SetPhoneScenario::class, null, null)
        val checkOtpUseCase: CheckOtpUseCase = scope.get(CheckOtpUseCase::class, null, null)
        val notifyUnhandledCaseUseCase: NotifyUnhandledCaseUseCase =
            scope.get(NotifyUnhandledCaseUseCase::class, null, null)
        val formattedPhoneScenario: FormattedPhoneScenario =
            scope.get(FormattedPhoneScenario::class, null, null)
        val accountProvider: AccountProvider = scope.get(AccountProvider::class, null, null)
        // Arguments are passed by position, so this list must follow the constructor's parameter
        // order.
        return AttachUserPhoneEffectHandlerImpl(
            currentTimeProvider,
            requestCountriesUseCase,
            sendOtpUseCase,
            checkPhoneAvailableUseCase,
            checkOtpAvailableScenario,
            setPhoneScenario,
            checkOtpUseCase,
            notifyUnhandledCaseUseCase,
            formattedPhoneScenario,
            accountProvider
        )
    }
}
