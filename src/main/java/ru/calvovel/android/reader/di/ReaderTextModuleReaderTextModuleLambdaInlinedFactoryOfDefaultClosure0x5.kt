/*
 * Koin definition that builds IsReaderInMainActivityEnabledUseCase from RemoteConfig, the
 * new-reader flag use case and AppConfigurationProvider. Resolving the flag use case runs the 0x4
 * definition, which is registered as a factory, so each call here gets a fresh instance of it.
 * Passed parameters are ignored.
 */
package ru.calvovel.android.reader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.reader.readernew.domain.usecase.IsNewReaderEnabledUseCase
import ru.calvovel.android.reader.readernew.domain.usecase.IsReaderInMainActivityEnabledUseCase
import ru.calvovel.android.remoteconfig.RemoteConfig

class ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    Function2<Scope, ParametersHolder, IsReaderInMainActivityEnabledUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): IsReaderInMainActivityEnabledUseCase =
        IsReaderInMainActivityEnabledUseCase(
            remoteConfig = scope.get<RemoteConfig>(),
            isNewReaderEnabled = scope.get<IsNewReaderEnabledUseCase>(),
            appConfigurationProvider = scope.get<AppConfigurationProvider>(),
        )
}
