package ru.calvovel.android.customdebug.di.reader

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.customdebug.domain.usecase.reader.GetCustomEpubUseCase

/**
 * Koin factory for GetCustomEpubUseCase, a new instance per request: its constructor argument is
 * resolved from the scope by type.
 */
class ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> GetCustomEpubUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetCustomEpubUseCase =
        GetCustomEpubUseCase(scope.get())
}
