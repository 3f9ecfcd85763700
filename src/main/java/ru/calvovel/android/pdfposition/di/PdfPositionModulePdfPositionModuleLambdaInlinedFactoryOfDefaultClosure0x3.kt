package ru.calvovel.android.pdfposition.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.pdfposition.domain.UpdatePdfBookPositionFromReaderScenario

/**
 * Koin factory for UpdatePdfBookPositionFromReaderScenario, a new instance per request: each
 * constructor argument is resolved from the scope by type.
 */
class PdfPositionModulePdfPositionModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> UpdatePdfBookPositionFromReaderScenario {

    override fun invoke(scope: Scope, holder: ParametersHolder): UpdatePdfBookPositionFromReaderScenario =
        UpdatePdfBookPositionFromReaderScenario(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
