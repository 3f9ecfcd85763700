/*
 * Supplies the Koin factory for PdfReaderReducer, taking its domainReducer argument from the
 * scope.
 */
package ru.calvovel.android.feature.pdfreader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.feature.pdfreader.core.PdfReaderReducer

class PdfReaderModulePdfInternalModuleLambdaInlinedFactoryOfDefaultClosure0x2 : (Scope, ParametersHolder) -> PdfReaderReducer{
    override fun invoke(scope: Scope, parameters: ParametersHolder): PdfReaderReducer {
        // Values passed through parametersOf are ignored, and only the scope supplies
        // domainReducer.
        return PdfReaderReducer(domainReducer = scope.get())
    }
}
