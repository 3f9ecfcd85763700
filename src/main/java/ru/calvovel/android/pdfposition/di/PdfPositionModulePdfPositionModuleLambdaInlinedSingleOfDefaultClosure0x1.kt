package ru.calvovel.android.pdfposition.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.pdfposition.data.PdfBookPositionRepositoryImpl

/**
 * Koin single for PdfBookPositionRepositoryImpl, built once per container: each constructor
 * argument is resolved from the scope by type.
 */
class PdfPositionModulePdfPositionModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> PdfBookPositionRepositoryImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): PdfBookPositionRepositoryImpl =
        PdfBookPositionRepositoryImpl(scope.get(), scope.get(), scope.get())
}
