/*
 * Supplies the Koin factory for PdfReaderEffectHandlerImpl, resolving all twelve of its
 * constructor arguments from the scope.
 */
package ru.calvovel.android.feature.pdfreader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.feature.pdfreader.core.PdfReaderEffectHandlerImpl

class PdfReaderModulePdfInternalModuleLambdaInlinedFactoryOfDefaultClosure0x1 : (Scope, ParametersHolder) -> PdfReaderEffectHandlerImpl {
    /**
     * parameters is never read, so values passed through parametersOf do not change the result.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): PdfReaderEffectHandlerImpl {
        // Each scope.get() infers its type from the argument it fills, so every such type must be
        // registered in a loaded module or Koin throws when this factory runs.
        return PdfReaderEffectHandlerImpl(
            setLastOpenedBookUseCase = scope.get(),
            setLastClosedBookUseCase = scope.get(),
            logger = scope.get(),
            updatePdfBookPositionFromReaderScenario = scope.get(),
            createOrUpdatePdfBookmarkUseCase = scope.get(),
            loadBitmapUseCase = scope.get(),
            requestBookPositionFromNetworkUseCase = scope.get(),
            getActualPdfBookmarkListByPageFromLocalUseCase = scope.get(),
            preferences = scope.get(),
            coroutineDispatcherProvider = scope.get(),
            getPdfBookPositionFromLocalUseCase = scope.get(),
            timeUtils = scope.get(),
        )
    }
}
