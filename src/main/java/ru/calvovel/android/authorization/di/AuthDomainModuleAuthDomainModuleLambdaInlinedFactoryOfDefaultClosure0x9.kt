/*
 * Builds a RegisterUsingMailScenario from seven dependencies resolved by type from the Koin scope:
 * a registration scenario, an auth status holder, a notification provider, two analytics sinks, a
 * logger and a credentials-update use case. The ParametersHolder is not read.
 */
package ru.calvovel.android.authorization.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.credentials.UpdateUserAuthCredentialsUseCase
import ru.calvovel.android.account.managers.AuthorizationNotifyProvider
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.authorization.domain.AuthStatusHolder
import ru.calvovel.android.authorization.domain.scenario.RegisterUserScenario
import ru.calvovel.android.authorization.domain.toplevel.RegisterUsingMailScenario
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.logger.Logger

internal class AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x9 : (Scope, ParametersHolder) -> RegisterUsingMailScenario {
    override fun invoke(scope: Scope, ph: ParametersHolder): RegisterUsingMailScenario {
        // RegisterUserScenario, requested first, is the type the 0x4 factory in this package
        // assembles from seven further lookups. Resolving it can therefore run that nested chain
        // before the remaining arguments are looked up.
        return RegisterUsingMailScenario(
            registerUserScenario = scope.get<RegisterUserScenario>(),
            authStatusHolder = scope.get<AuthStatusHolder>(),
            authorizationNotifyProvider = scope.get<AuthorizationNotifyProvider>(),
            appAnalytics = scope.get<AppAnalytics>(),
            analyticManager = scope.get<AnalyticManager>(),
            logger = scope.get<Logger>(),
            updateUserAuthCredentialsUseCase = scope.get<UpdateUserAuthCredentialsUseCase>()
        )
    }
}
