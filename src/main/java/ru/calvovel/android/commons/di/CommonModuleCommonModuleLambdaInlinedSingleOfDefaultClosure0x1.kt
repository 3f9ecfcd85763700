package ru.calvovel.android.commons.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.process.IsLitresAppFullyInitializedInMainProcess

/**
 * Koin single for IsLitresAppFullyInitializedInMainProcess: built once per container, from its
 * no-argument constructor.
 */
class CommonModuleCommonModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> IsLitresAppFullyInitializedInMainProcess {

    override fun invoke(scope: Scope, holder: ParametersHolder): IsLitresAppFullyInitializedInMainProcess =
        IsLitresAppFullyInitializedInMainProcess()
}
