/*
 * Supplies Koin with a ResetUuidUseCase whose first argument is a deferred Scope.get reference
 * bound to the calling scope and whose second is the LoginDependencyProvider, resolved eagerly
 * when the factory runs.
 */
package ru.calvovel.android.authorization.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.di.LoginDependencyProvider
import ru.calvovel.android.authorization.domain.toplevel.ResetUuidUseCase

class ResetUuidUseCaseFactory : Function2<Scope, ParametersHolder, ResetUuidUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = ResetUuidUseCase(
        // Bound reference to Scope.get, resolved lazily by the use case
        AuthDomainModuleAuthDomainModuleClosure1x31x1(
            0, p1, Scope::class.java, "get",
            "get(Lorg/koin/core/qualifier/Qualifier;Lkotlin/jvm/functions/Function0;)Ljava/lang/Object;", 0
        ),
        p1.get<LoginDependencyProvider>(),
    )
}
