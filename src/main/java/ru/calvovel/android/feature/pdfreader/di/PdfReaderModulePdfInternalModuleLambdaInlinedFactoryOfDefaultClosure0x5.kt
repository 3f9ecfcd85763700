/*
 * Supplies the Koin factory for LoadBitmapUseCase, which PdfReaderEffectHandlerImpl can receive
 * through its loadBitmapUseCase argument.
 */
package ru.calvovel.android.feature.pdfreader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.feature.pdfreader.doman.usecases.LoadBitmapUseCase

class PdfReaderModulePdfInternalModuleLambdaInlinedFactoryOfDefaultClosure0x5 : (Scope, ParametersHolder) -> LoadBitmapUseCase{
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): LoadBitmapUseCase {
        // Both logger and context come from the scope, so the type of the context parameter must
        // have a loaded definition.
        return LoadBitmapUseCase(
            logger = scope.get(),
            context = scope.get(),
        )
    }
}
