/*
 * Koin factory that builds a FullUpdateUserJavaUseCase from four dependencies, each pulled from
 * the scope Koin passes in.
 */
package ru.calvovel.android.account.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.user.java.FullUpdateUserJavaUseCase

class UserModuleUserModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> FullUpdateUserJavaUseCase {
    /**
     * Each s.get() takes its type from its constructor position.
     */
    override fun invoke(
        s: Scope,
        parametersHolder: ParametersHolder,
    ): FullUpdateUserJavaUseCase = FullUpdateUserJavaUseCase(
        s.get(),
        s.get(),
        s.get(),
        s.get(),
    )

}
