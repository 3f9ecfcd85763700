/*
 * Koin definition that builds IsNewReaderEnabledUseCase from RemoteConfig and
 * AppConfigurationProvider taken from the scope. The reader text module declares neither of them,
 * so both must come from another module. Any passed parameters are ignored.
 */
package ru.calvovel.android.reader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.reader.readernew.domain.usecase.IsNewReaderEnabledUseCase
import ru.calvovel.android.remoteconfig.RemoteConfig

class ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    Function2<Scope, ParametersHolder, IsNewReaderEnabledUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): IsNewReaderEnabledUseCase =
        IsNewReaderEnabledUseCase(
            remoteConfig = scope.get<RemoteConfig>(),
            appConfigurationProvider = scope.get<AppConfigurationProvider>(),
        )
}
