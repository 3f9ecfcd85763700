package ru.calvovel.android.pdfposition.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.pdfposition.domain.UpdatePdfBookPositionVersionUseCase

/**
 * Koin factory for UpdatePdfBookPositionVersionUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class PdfPositionModulePdfPositionModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    (Scope, ParametersHolder) -> UpdatePdfBookPositionVersionUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): UpdatePdfBookPositionVersionUseCase =
        UpdatePdfBookPositionVersionUseCase(scope.get())
}
