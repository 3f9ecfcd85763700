package ru.calvovel.android.customdebug.di.reader

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.customdebug.presentation.reader.ReaderContentSettingsViewModel

/**
 * Koin view-model definition for ReaderContentSettingsViewModel, a new view model per request: each
 * constructor argument is resolved from the scope by type.
 */
internal class ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedViewModelOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> ReaderContentSettingsViewModel {

    override fun invoke(scope: Scope, holder: ParametersHolder): ReaderContentSettingsViewModel =
        ReaderContentSettingsViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
