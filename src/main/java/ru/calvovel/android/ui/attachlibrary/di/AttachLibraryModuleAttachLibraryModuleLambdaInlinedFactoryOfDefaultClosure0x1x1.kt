package ru.calvovel.android.ui.attachlibrary.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ui.attachlibrary.core.AttachLibraryEffectHandlerImpl

/**
 * Koin factory for AttachLibraryEffectHandlerImpl, a new instance per request: each constructor
 * argument is resolved from the scope by type.
 */
class AttachLibraryModuleAttachLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x1x1 :
    (Scope, ParametersHolder) -> AttachLibraryEffectHandlerImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): AttachLibraryEffectHandlerImpl =
        AttachLibraryEffectHandlerImpl(scope.get(), scope.get(), scope.get())
}
