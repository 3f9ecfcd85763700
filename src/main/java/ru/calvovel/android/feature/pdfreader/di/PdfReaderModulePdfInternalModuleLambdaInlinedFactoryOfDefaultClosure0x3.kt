/*
 * Supplies the Koin factory for PdfReaderDomainReducer, which is built with no arguments from
 * either the scope or the parameters.
 */
package ru.calvovel.android.feature.pdfreader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.feature.pdfreader.core.PdfReaderDomainReducer

class PdfReaderModulePdfInternalModuleLambdaInlinedFactoryOfDefaultClosure0x3 : (Scope, ParametersHolder) -> PdfReaderDomainReducer{
    override fun invoke(scope: Scope, parameters: ParametersHolder): PdfReaderDomainReducer {
        // Because this is registered as a factory, each resolution yields a separate instance.
        return PdfReaderDomainReducer()
    }
}
