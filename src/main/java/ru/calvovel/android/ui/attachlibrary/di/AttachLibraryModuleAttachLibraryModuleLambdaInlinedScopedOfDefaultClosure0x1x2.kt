package ru.calvovel.android.ui.attachlibrary.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ui.attachlibrary.core.AttachLibraryStateHandlerLogger

/**
 * Koin scoped definition for AttachLibraryStateHandlerLogger, one instance per open scope: its
 * constructor argument is resolved from the scope by type.
 */
class AttachLibraryModuleAttachLibraryModuleLambdaInlinedScopedOfDefaultClosure0x1x2 :
    (Scope, ParametersHolder) -> AttachLibraryStateHandlerLogger {

    override fun invoke(scope: Scope, holder: ParametersHolder): AttachLibraryStateHandlerLogger =
        AttachLibraryStateHandlerLogger(scope.get())
}
