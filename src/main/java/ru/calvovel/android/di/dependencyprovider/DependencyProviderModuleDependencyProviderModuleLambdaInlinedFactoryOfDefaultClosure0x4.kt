package ru.calvovel.android.di.dependencyprovider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.pdf.PdfReaderDependencyProviderImpl

/**
 * Koin factory for PdfReaderDependencyProviderImpl, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class DependencyProviderModuleDependencyProviderModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> PdfReaderDependencyProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): PdfReaderDependencyProviderImpl =
        PdfReaderDependencyProviderImpl(scope.get())
}
