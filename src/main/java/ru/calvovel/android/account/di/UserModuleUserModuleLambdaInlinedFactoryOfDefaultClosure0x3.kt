/*
 * Koin factory that builds a DeleteUserUseCase around its single dependency, resolved from the
 * scope Koin passes in.
 */
package ru.calvovel.android.account.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.user.DeleteUserUseCase

class UserModuleUserModuleLambdaInlinedFactoryOfDefaultClosure0x3 : (Scope, ParametersHolder) -> DeleteUserUseCase {
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ): DeleteUserUseCase = DeleteUserUseCase(
        s.get(),
    )
}
