package ru.calvovel.android.ui.attachlibrary.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ui.attachlibrary.core.AttachLibraryReducer

/**
 * Koin factory for AttachLibraryReducer, a new instance per request: its constructor argument is
 * resolved from the scope by type.
 */
class AttachLibraryModuleAttachLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x1x2 :
    (Scope, ParametersHolder) -> AttachLibraryReducer {

    override fun invoke(scope: Scope, holder: ParametersHolder): AttachLibraryReducer =
        AttachLibraryReducer(scope.get())
}
