package ru.calvovel.android.customdebug.di.reader

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.customdebug.data.repository.ReaderContentSettingsRepositoryImpl

/**
 * Koin single for ReaderContentSettingsRepositoryImpl, built once per container: its constructor
 * argument is resolved from the scope by type.
 */
internal class ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> ReaderContentSettingsRepositoryImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): ReaderContentSettingsRepositoryImpl =
        ReaderContentSettingsRepositoryImpl(scope.get())
}
