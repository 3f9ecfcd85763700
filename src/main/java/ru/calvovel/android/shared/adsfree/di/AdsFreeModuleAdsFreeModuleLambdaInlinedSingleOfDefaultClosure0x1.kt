package ru.calvovel.android.shared.adsfree.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.adsfree.data.AdsFreeStatusRepositoryImpl

/**
 * Koin single for AdsFreeStatusRepositoryImpl, built once per container: each constructor argument
 * is resolved from the scope by type.
 */
class AdsFreeModuleAdsFreeModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> AdsFreeStatusRepositoryImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): AdsFreeStatusRepositoryImpl =
        AdsFreeStatusRepositoryImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
