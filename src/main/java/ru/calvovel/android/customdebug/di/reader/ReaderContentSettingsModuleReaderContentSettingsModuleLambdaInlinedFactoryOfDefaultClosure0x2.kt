package ru.calvovel.android.customdebug.di.reader

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.customdebug.domain.usecase.reader.SetReaderOnboardingUseCase

/**
 * Koin factory for SetReaderOnboardingUseCase, a new instance per request: its constructor argument
 * is resolved from the scope by type.
 */
class ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> SetReaderOnboardingUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SetReaderOnboardingUseCase =
        SetReaderOnboardingUseCase(scope.get())
}
