package ru.calvovel.android.shared.adsfree.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.adsfree.data.LocalAdsFreeStatusDataSourceImpl

/**
 * Koin single for LocalAdsFreeStatusDataSourceImpl, built once per container: its constructor
 * argument is resolved from the scope by type.
 */
class AdsFreeModuleAdsFreeModuleLambdaInlinedSingleOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> LocalAdsFreeStatusDataSourceImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): LocalAdsFreeStatusDataSourceImpl =
        LocalAdsFreeStatusDataSourceImpl(scope.get())
}
