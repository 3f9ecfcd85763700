/*
 * Koin factory that builds a GetUserPhotoEtagUseCase from three dependencies resolved by type from
 * the given scope.
 */
package ru.calvovel.android.account.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.usecase.GetUserPhotoEtagUseCase

class UserModuleUserModuleLambdaInlinedFactoryOfDefaultClosure0x8 : (Scope, ParametersHolder) -> GetUserPhotoEtagUseCase {
    /**
     * Each of the three lookups is resolved afresh per call.
     */
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ): GetUserPhotoEtagUseCase = GetUserPhotoEtagUseCase(
        s.get(),
        s.get(),
        s.get(),
    )
}
