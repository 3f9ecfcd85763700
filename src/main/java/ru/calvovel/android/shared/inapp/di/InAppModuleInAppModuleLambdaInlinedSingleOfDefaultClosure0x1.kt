package ru.calvovel.android.shared.inapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.inapp.data.InAppDataRepositoryImpl

/**
 * Koin single for InAppDataRepositoryImpl, built once per container: its constructor argument is
 * resolved from the scope by type.
 */
class InAppModuleInAppModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> InAppDataRepositoryImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): InAppDataRepositoryImpl =
        InAppDataRepositoryImpl(scope.get())
}
