package ru.calvovel.android.customdebug.di.reader

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.customdebug.domain.usecase.reader.SetCustomEpubUseCase

/**
 * Koin factory for SetCustomEpubUseCase, a new instance per request: its constructor argument is
 * resolved from the scope by type.
 */
class ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> SetCustomEpubUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SetCustomEpubUseCase =
        SetCustomEpubUseCase(scope.get())
}
