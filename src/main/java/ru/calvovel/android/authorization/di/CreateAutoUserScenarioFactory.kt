/*
 * Builds a CreateAutoUserScenario for Koin. Twelve of its thirteen constructor arguments are
 * resolved from the calling scope with Scope.get at the moment the factory runs, and the
 * thirteenth is a deferred Scope.get reference over that same scope. A type bound with factory
 * yields a fresh object on each call, while a single yields the shared one.
 */
package ru.calvovel.android.authorization.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.di.LoginDependencyProvider
import ru.calvovel.android.account.domain.credentials.UpdateUserAuthCredentialsUseCase
import ru.calvovel.android.account.managers.AuthorizationNotifyProvider
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.authorization.domain.AuthStatusHolder
import ru.calvovel.android.authorization.domain.toplevel.AuthUsingLoginScenario
import ru.calvovel.android.authorization.domain.toplevel.CreateAutoUserScenario
import ru.calvovel.android.authorization.domain.usecase.RequestUserInfoUseCase
import ru.calvovel.android.authorization.domain.usecase.register.RegisterWithSendPasswordToMailUseCase
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.hashing.domain.GetMd5FromStringUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.di.NetworkDependencyProvider

/**
 * Implements Function2 so that an instance can serve as a Koin definition, called with the scope
 * being resolved from and the lookup's parameters.
 */
class CreateAutoUserScenarioFactory :
    Function2<Scope, ParametersHolder, CreateAutoUserScenario> {
    /**
     * Arguments are evaluated left to right, so the first type without a binding makes its get
     * call throw Koin's resolution error, and no scenario is created; the fourth argument is built
     * from p1 and the name and JVM signature of Scope.get.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = CreateAutoUserScenario(
        p1.get<RegisterWithSendPasswordToMailUseCase>(),
        p1.get<AuthUsingLoginScenario>(),
        p1.get<AuthStatusHolder>(),
        // Bound reference to Scope.get, resolved lazily by the scenario
        AuthDomainModuleAuthDomainModuleClosure1x18x1(
            0, p1, Scope::class.java, "get",
            "get(Lorg/koin/core/qualifier/Qualifier;Lkotlin/jvm/functions/Function0;)Ljava/lang/Object;", 0
        ),
        p1.get<LoginDependencyProvider>(),
        p1.get<AuthorizationNotifyProvider>(),
        p1.get<RequestUserInfoUseCase>(),
        p1.get<AppAnalytics>(),
        p1.get<AnalyticManager>(),
        p1.get<Logger>(),
        p1.get<NetworkDependencyProvider>(),
        p1.get<UpdateUserAuthCredentialsUseCase>(),
        p1.get<GetMd5FromStringUseCase>(),
    )
}
