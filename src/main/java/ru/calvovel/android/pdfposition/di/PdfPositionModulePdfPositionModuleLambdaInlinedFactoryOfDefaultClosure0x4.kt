package ru.calvovel.android.pdfposition.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.pdfposition.domain.RequestBookPositionFromNetworkUseCase

/**
 * Koin factory for RequestBookPositionFromNetworkUseCase, a new instance per request: its
 * constructor argument is resolved from the scope by type.
 */
class PdfPositionModulePdfPositionModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> RequestBookPositionFromNetworkUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): RequestBookPositionFromNetworkUseCase =
        RequestBookPositionFromNetworkUseCase(scope.get())
}
