package ru.calvovel.android.feedback.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.feedback.service.IxreNiaServiceImpl

/**
 * Koin single for IxreNiaServiceImpl, built once per container: each constructor argument is
 * resolved from the scope by type.
 */
class IxreNiaModuleIxreNiaModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> IxreNiaServiceImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): IxreNiaServiceImpl =
        IxreNiaServiceImpl(
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
