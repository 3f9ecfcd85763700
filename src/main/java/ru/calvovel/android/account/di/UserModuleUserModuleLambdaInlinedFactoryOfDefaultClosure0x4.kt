/*
 * Koin factory that builds an UpdateUserPrivacyUseCase from five dependencies resolved by type
 * from the given scope.
 */
package ru.calvovel.android.account.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.user.update.UpdateUserPrivacyUseCase

class UserModuleUserModuleLambdaInlinedFactoryOfDefaultClosure0x4 : (Scope, ParametersHolder) -> UpdateUserPrivacyUseCase {
    /**
     * If any of the five has no definition, Koin throws here at build time.
     */
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ): UpdateUserPrivacyUseCase = UpdateUserPrivacyUseCase(
        s.get(),
        s.get(),
        s.get(),
        s.get(),
        s.get(),
    )
}
