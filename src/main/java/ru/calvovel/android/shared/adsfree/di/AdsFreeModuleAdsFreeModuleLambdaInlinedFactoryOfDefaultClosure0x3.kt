package ru.calvovel.android.shared.adsfree.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.adsfree.domain.usecase.ClearAdsFreeStatusCacheUseCase

/**
 * Koin factory for ClearAdsFreeStatusCacheUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class AdsFreeModuleAdsFreeModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> ClearAdsFreeStatusCacheUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): ClearAdsFreeStatusCacheUseCase =
        ClearAdsFreeStatusCacheUseCase(scope.get())
}
