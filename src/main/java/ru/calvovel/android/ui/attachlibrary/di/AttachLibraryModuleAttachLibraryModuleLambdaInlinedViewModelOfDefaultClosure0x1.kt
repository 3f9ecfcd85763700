package ru.calvovel.android.ui.attachlibrary.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ui.attachlibrary.presentation.AttachLibraryViewModel

/**
 * Koin view-model definition for AttachLibraryViewModel, a new view model per request: each
 * constructor argument is resolved from the scope by type.
 */
class AttachLibraryModuleAttachLibraryModuleLambdaInlinedViewModelOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> AttachLibraryViewModel {

    override fun invoke(scope: Scope, holder: ParametersHolder): AttachLibraryViewModel =
        AttachLibraryViewModel(scope.get(), scope.get(), scope.get())
}
