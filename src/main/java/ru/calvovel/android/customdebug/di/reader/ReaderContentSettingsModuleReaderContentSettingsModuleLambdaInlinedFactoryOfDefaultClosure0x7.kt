package ru.calvovel.android.customdebug.di.reader

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.customdebug.domain.usecase.reader.GetHighlightPromoArtsUseCase

/**
 * Koin factory for GetHighlightPromoArtsUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x7 :
    (Scope, ParametersHolder) -> GetHighlightPromoArtsUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetHighlightPromoArtsUseCase =
        GetHighlightPromoArtsUseCase(scope.get())
}
