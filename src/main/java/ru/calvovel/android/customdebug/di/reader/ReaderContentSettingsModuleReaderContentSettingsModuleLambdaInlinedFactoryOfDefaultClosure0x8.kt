package ru.calvovel.android.customdebug.di.reader

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.customdebug.domain.usecase.reader.SetHighlightPromoArtsUseCase

/**
 * Koin factory for SetHighlightPromoArtsUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x8 :
    (Scope, ParametersHolder) -> SetHighlightPromoArtsUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SetHighlightPromoArtsUseCase =
        SetHighlightPromoArtsUseCase(scope.get())
}
