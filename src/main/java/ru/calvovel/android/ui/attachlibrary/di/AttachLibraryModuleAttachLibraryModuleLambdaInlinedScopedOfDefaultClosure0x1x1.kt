package ru.calvovel.android.ui.attachlibrary.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ui.attachlibrary.core.AttachLibraryStateHandlerImpl

/**
 * Koin scoped definition for AttachLibraryStateHandlerImpl, one instance per open scope: each
 * constructor argument is resolved from the scope by type.
 */
class AttachLibraryModuleAttachLibraryModuleLambdaInlinedScopedOfDefaultClosure0x1x1 :
    (Scope, ParametersHolder) -> AttachLibraryStateHandlerImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): AttachLibraryStateHandlerImpl =
        AttachLibraryStateHandlerImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
