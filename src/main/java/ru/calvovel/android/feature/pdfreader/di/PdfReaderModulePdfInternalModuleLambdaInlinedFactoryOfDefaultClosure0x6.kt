/*
 * Supplies the Koin factory for DecryptCustomEncryptionUseCase, building it from a logger and a
 * dispatcher provider resolved from the scope.
 */
package ru.calvovel.android.feature.pdfreader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.feature.pdfreader.doman.usecases.DecryptCustomEncryptionUseCase

class PdfReaderModulePdfInternalModuleLambdaInlinedFactoryOfDefaultClosure0x6 : (Scope, ParametersHolder) -> DecryptCustomEncryptionUseCase {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): DecryptCustomEncryptionUseCase {
        // The dispatcherProvider type must be registered in a loaded module, or Koin throws when
        // this runs; parameters are not read.
        return DecryptCustomEncryptionUseCase(
            logger = scope.get(),
            dispatcherProvider = scope.get(),
        )
    }
}
