package ru.calvovel.android.ui.attachlibrary.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single for AttachLibraryScopeHolder: built once per container, from its no-argument
 * constructor.
 */
class AttachLibraryModuleAttachLibraryModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> AttachLibraryScopeHolder {

    override fun invoke(scope: Scope, holder: ParametersHolder): AttachLibraryScopeHolder =
        AttachLibraryScopeHolder()
}
