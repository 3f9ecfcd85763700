/*
 * Serves as the Koin factory body for SetPhoneScenario. It builds the scenario from six scope
 * lookups and ignores the ParametersHolder entirely.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.di.LoginDependencyProvider
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.domain.user.UserDbRepository
import ru.calvovel.android.account.domain.user.refresh.RefreshUserScenario
import ru.calvovel.android.account.managers.UserNotifyProvider
import ru.calvovel.android.authorization.domain.scenario.SetPhoneScenario
import ru.calvovel.android.authorization.domain.usecase.SetPhoneUseCase

class AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure32x2 : Function2<Scope, ParametersHolder, SetPhoneScenario> {
    /**
     * Every lookup passes a null qualifier and null parameters, so each of the six types needs an
     * unqualified binding. Compared with the RalvaNoNumberScenario factory, RefreshUserScenario
     * takes the place of AuthAnalytics, and the other five types are shared.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SetPhoneScenario {
        // The order differs from the attach factory, so the two lists cannot be copied between
        // factories.
        return SetPhoneScenario(scope.get(SetPhoneUseCase::class, null, null),
            scope.get(LoginDependencyProvider::class, null, null),
            scope.get(UserNotifyProvider::class, null, null),
            scope.get(GetUserUseCase::class, null, null),
            scope.get(UserDbRepository::class, null, null),
            scope.get(RefreshUserScenario::class, null, null))
    }
}
