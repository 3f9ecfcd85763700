/*
 * Builds the one UserPhotoRepositoryImpl the module keeps as a single, from two dependencies
 * resolved from the given scope.
 */
package ru.calvovel.android.account.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.data.UserPhotoRepositoryImpl

class UserModuleUserModuleLambdaInlinedSingleOfDefaultClosure0x1 : (Scope, ParametersHolder) -> UserPhotoRepositoryImpl {
    /**
     * Called only on first request; later requests reuse its result.
     */
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ): UserPhotoRepositoryImpl = UserPhotoRepositoryImpl(
        s.get(),
        s.get(),
    )
}
