/*
 * Supplies Koin with a ResetAutoregUseCase. The login dependency provider, the auth provider and
 * the auth status holder are resolved from the calling scope when the factory runs, and a deferred
 * Scope.get reference bound to that same scope is added last.
 */
package ru.calvovel.android.authorization.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.di.LoginDependencyProvider
import ru.calvovel.android.authorization.domain.AuthStatusHolder
import ru.calvovel.android.authorization.domain.toplevel.ResetAutoregUseCase
import ru.calvovel.android.core.di.account.AuthProvider

class ResetAutoregUseCaseFactory : Function2<Scope, ParametersHolder, ResetAutoregUseCase> {
    /**
     * Each lookup runs in argument order, so a missing binding throws before the deferred
     * reference is built.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = ResetAutoregUseCase(
        p1.get<LoginDependencyProvider>(),
        p1.get<AuthProvider>(),
        p1.get<AuthStatusHolder>(),
        // Bound reference to Scope.get, resolved lazily by the use case
        AuthDomainModuleAuthDomainModuleClosure1x19x1(
            0, p1, Scope::class.java, "get",
            "get(Lorg/koin/core/qualifier/Qualifier;Lkotlin/jvm/functions/Function0;)Ljava/lang/Object;", 0
        ),
    )
}
