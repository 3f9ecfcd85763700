package ru.calvovel.android.pdfposition.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.pdfposition.data.PdfBookPositionMapper

/**
 * Koin factory for PdfBookPositionMapper, a new instance per request: its constructor argument is
 * resolved from the scope by type.
 */
class PdfPositionModulePdfPositionModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    (Scope, ParametersHolder) -> PdfBookPositionMapper {

    override fun invoke(scope: Scope, holder: ParametersHolder): PdfBookPositionMapper =
        PdfBookPositionMapper(scope.get())
}
