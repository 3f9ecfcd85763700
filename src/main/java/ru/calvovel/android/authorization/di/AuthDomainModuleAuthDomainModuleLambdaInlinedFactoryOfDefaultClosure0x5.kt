package ru.calvovel.android.authorization.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.di.LoginDependencyProvider
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.domain.user.UserDbRepository
import ru.calvovel.android.account.managers.UserNotifyProvider
import ru.calvovel.android.authorization.analytics.AuthAnalytics
import ru.calvovel.android.authorization.domain.scenario.RalvaNoNumberScenario
import ru.calvovel.android.authorization.domain.usecase.SetPhoneUseCase

/**
 * Koin factory for RalvaNoNumberScenario, resolving six dependencies from the scope by type. A
 * missing definition for any of them fails at invocation, not at module load.
 */
internal class AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x5 : (Scope, ParametersHolder) -> RalvaNoNumberScenario {
    /**
     * Parameters passed at injection are ignored. Every dependency comes from the scope, so
     * overriding one requires a scope definition.
     */
    override fun invoke(scope: Scope, ph: ParametersHolder): RalvaNoNumberScenario {
        return RalvaNoNumberScenario(
            setPhoneUseCase = scope.get<SetPhoneUseCase>(),
            getUserUseCase = scope.get<GetUserUseCase>(),
            authAnalytics = scope.get<AuthAnalytics>(),
            loginDependencyProvider = scope.get<LoginDependencyProvider>(),
            userNotifyProvider = scope.get<UserNotifyProvider>(),
            userDbRepository = scope.get<UserDbRepository>()
        )
    }
}
