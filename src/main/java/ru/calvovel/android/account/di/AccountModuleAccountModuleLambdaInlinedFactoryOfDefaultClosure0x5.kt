/*
 * Builds UpdateUserMailUseCase per lookup from UserNotifyProvider and UserDbRepository, resolved
 * in that order.
 */
package ru.calvovel.android.account.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.user.UpdateUserMailUseCase
import ru.calvovel.android.account.domain.user.UserDbRepository
import ru.calvovel.android.account.managers.UserNotifyProvider

class AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    (Scope, ParametersHolder) -> UpdateUserMailUseCase {
    /**
     * Neither dependency is declared in this module; both must come from other loaded modules, or
     * Koin's get throws at lookup.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): UpdateUserMailUseCase =
        UpdateUserMailUseCase(
            scope.get<UserNotifyProvider>(),
            scope.get<UserDbRepository>()
        )
}
