package ru.calvovel.android.pdfposition.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.pdfposition.domain.GetPdfBookPositionFromLocalUseCase

/**
 * Koin factory for GetPdfBookPositionFromLocalUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class PdfPositionModulePdfPositionModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> GetPdfBookPositionFromLocalUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetPdfBookPositionFromLocalUseCase =
        GetPdfBookPositionFromLocalUseCase(scope.get())
}
