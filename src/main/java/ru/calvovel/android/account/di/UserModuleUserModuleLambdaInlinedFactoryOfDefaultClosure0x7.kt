/*
 * Koin factory that builds a GetUsersGiftCollections around one dependency resolved from the given
 * scope.
 */
package ru.calvovel.android.account.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.user.GetUsersGiftCollections

class UserModuleUserModuleLambdaInlinedFactoryOfDefaultClosure0x7 : (Scope, ParametersHolder) -> GetUsersGiftCollections {
    /**
     * A new object is returned on every call.
     */
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ): GetUsersGiftCollections = GetUsersGiftCollections(
        s.get(),
    )
}
