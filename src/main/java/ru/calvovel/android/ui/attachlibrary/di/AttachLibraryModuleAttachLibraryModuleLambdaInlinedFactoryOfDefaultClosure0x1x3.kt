package ru.calvovel.android.ui.attachlibrary.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ui.attachlibrary.core.AttachLibraryDomainReducer

/**
 * Koin factory for AttachLibraryDomainReducer: a new instance per request, from its no-argument
 * constructor.
 */
class AttachLibraryModuleAttachLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x1x3 :
    (Scope, ParametersHolder) -> AttachLibraryDomainReducer {

    override fun invoke(scope: Scope, holder: ParametersHolder): AttachLibraryDomainReducer =
        AttachLibraryDomainReducer()
}
