package ru.calvovel.android.customdebug.di.reader

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.customdebug.domain.usecase.reader.GetReaderOnboardingUseCase

/**
 * Koin factory for GetReaderOnboardingUseCase, a new instance per request: its constructor argument
 * is resolved from the scope by type.
 */
class ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> GetReaderOnboardingUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetReaderOnboardingUseCase =
        GetReaderOnboardingUseCase(scope.get())
}
