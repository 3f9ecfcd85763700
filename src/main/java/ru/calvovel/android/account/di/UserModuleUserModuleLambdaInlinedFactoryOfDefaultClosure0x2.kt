/*
 * Koin factory that builds a FullUpdateUserUseCase from three dependencies resolved by type from
 * the given scope.
 */
package ru.calvovel.android.account.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.user.FullUpdateUserUseCase

class UserModuleUserModuleLambdaInlinedFactoryOfDefaultClosure0x2 : (Scope, ParametersHolder) -> FullUpdateUserUseCase {
    /**
     * Runs again for every request of this type.
     */
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ): FullUpdateUserUseCase = FullUpdateUserUseCase(
        s.get(),
        s.get(),
        s.get(),
    )
}
