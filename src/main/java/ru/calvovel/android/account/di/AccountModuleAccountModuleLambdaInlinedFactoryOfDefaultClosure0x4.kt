/*
 * Produces a new UpdateUserABTestUseCase on each lookup, backed by the UserDbRepository taken from
 * the scope.
 */
package ru.calvovel.android.account.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.user.UpdateUserABTestUseCase
import ru.calvovel.android.account.domain.user.UserDbRepository

class AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> UpdateUserABTestUseCase {
    /**
     * UserDbRepository is not registered in this module, so another loaded module must define it
     * or get throws.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): UpdateUserABTestUseCase =
        UpdateUserABTestUseCase(
            scope.get<UserDbRepository>()
        )
}
