package ru.calvovel.android.auth.di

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
 * Factory body for RalvaNoNumberScenario; the holder's parameters are ignored and every
 * dependency comes from the scope.
 */
class AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure32x1 : Function2<Scope, ParametersHolder, RalvaNoNumberScenario> {
    override fun invoke(scope: Scope, holder: ParametersHolder): RalvaNoNumberScenario {
        // Arguments are passed by position, so this order must match the constructor; if any of
        // the six types is not bound, the lookup fails when this factory runs.
        return RalvaNoNumberScenario(scope.get(SetPhoneUseCase::class, null, null),
            scope.get(GetUserUseCase::class, null, null),
            scope.get(AuthAnalytics::class, null, null),
            scope.get(LoginDependencyProvider::class, null, null),
            scope.get(UserNotifyProvider::class, null, null),
            scope.get(UserDbRepository::class, null, null))
    }
}
