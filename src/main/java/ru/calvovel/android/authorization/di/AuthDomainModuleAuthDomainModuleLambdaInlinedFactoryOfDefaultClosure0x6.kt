/*
 * Builds a SetPhoneScenario from six dependencies resolved by type from the given Koin scope. The
 * ParametersHolder is ignored, so the scenario depends only on what the scope can supply.
 */
package ru.calvovel.android.authorization.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.di.LoginDependencyProvider
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.domain.user.UserDbRepository
import ru.calvovel.android.account.domain.user.refresh.RefreshUserScenario
import ru.calvovel.android.account.managers.UserNotifyProvider
import ru.calvovel.android.authorization.domain.scenario.SetPhoneScenario
import ru.calvovel.android.authorization.domain.usecase.SetPhoneUseCase

internal class AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x6 : (Scope, ParametersHolder) -> SetPhoneScenario {
    override fun invoke(scope: Scope, ph: ParametersHolder): SetPhoneScenario {
        // Shares five argument types with the RalvaNoNumberScenario factory in this package. Where
        // that factory takes AuthAnalytics, this one takes RefreshUserScenario, so
        // RefreshUserScenario must be resolvable wherever this scenario is requested.
        return SetPhoneScenario(
            setPhoneUseCase = scope.get<SetPhoneUseCase>(),
            loginDependencyProvider = scope.get<LoginDependencyProvider>(),
            userNotifyProvider = scope.get<UserNotifyProvider>(),
            getUserUseCase = scope.get<GetUserUseCase>(),
            userDbRepository = scope.get<UserDbRepository>(),
            refreshUserScenario = scope.get<RefreshUserScenario>()
        )
    }
}
