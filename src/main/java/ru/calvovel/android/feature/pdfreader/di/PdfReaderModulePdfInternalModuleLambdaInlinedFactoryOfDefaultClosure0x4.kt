/*
 * Supplies the Koin factory for PdfReaderStateHandlerLogger, wrapping a logger resolved from the
 * scope.
 */
package ru.calvovel.android.feature.pdfreader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.feature.pdfreader.core.PdfReaderStateHandlerLogger

class PdfReaderModulePdfInternalModuleLambdaInlinedFactoryOfDefaultClosure0x4 : (Scope, ParametersHolder) -> PdfReaderStateHandlerLogger{
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): PdfReaderStateHandlerLogger {
        // The logger type must be registered in a loaded module, or resolution throws here;
        // parameters are not read.
        return PdfReaderStateHandlerLogger(logger = scope.get())
    }
}
