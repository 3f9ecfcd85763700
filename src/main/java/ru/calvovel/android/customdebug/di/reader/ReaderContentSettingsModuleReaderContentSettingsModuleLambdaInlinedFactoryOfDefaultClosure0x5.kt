package ru.calvovel.android.customdebug.di.reader

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.customdebug.domain.usecase.reader.GetInfiniteReaderAnimationUseCase

/**
 * Koin factory for GetInfiniteReaderAnimationUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    (Scope, ParametersHolder) -> GetInfiniteReaderAnimationUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetInfiniteReaderAnimationUseCase =
        GetInfiniteReaderAnimationUseCase(scope.get())
}
