package ru.calvovel.android.pdfposition.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.pdfposition.domain.UpdatePdfBookPositionUseCase

/**
 * Koin factory for UpdatePdfBookPositionUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class PdfPositionModulePdfPositionModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> UpdatePdfBookPositionUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): UpdatePdfBookPositionUseCase =
        UpdatePdfBookPositionUseCase(scope.get())
}
