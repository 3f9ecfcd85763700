package ru.calvovel.android.customdebug.di.reader

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.customdebug.domain.usecase.reader.SetInfiniteReaderAnimationUseCase

/**
 * Koin factory for SetInfiniteReaderAnimationUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    (Scope, ParametersHolder) -> SetInfiniteReaderAnimationUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SetInfiniteReaderAnimationUseCase =
        SetInfiniteReaderAnimationUseCase(scope.get())
}
