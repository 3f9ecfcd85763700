package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.domain.user.UpdateUserPropUseCase
import ru.calvovel.android.account.managers.UserNotifyProvider
import ru.calvovel.android.auth.domain.scenario.SetPhoneScenario
import ru.calvovel.android.auth.domain.usecase.SetPhoneUseCase
import ru.calvovel.android.logger.Logger

/**
 * Factory body for SetPhoneScenario; it needs the same account dependencies as the attach scenario
 * but in a different order.
 */
class AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure32x2 : Function2<Scope, ParametersHolder, SetPhoneScenario> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SetPhoneScenario {
        // GetUserUseCase comes last here, unlike in the attach factory, so the two lists cannot be
        // copied between factories.
        return SetPhoneScenario(scope.get(SetPhoneUseCase::class, null, null),
            scope.get(AccountDependencyProvider::class, null, null),
            scope.get(UpdateUserPropUseCase::class, null, null),
            scope.get(UserNotifyProvider::class, null, null),
            scope.get(Logger::class, null, null),
            scope.get(GetUserUseCase::class, null, null))
    }
}
