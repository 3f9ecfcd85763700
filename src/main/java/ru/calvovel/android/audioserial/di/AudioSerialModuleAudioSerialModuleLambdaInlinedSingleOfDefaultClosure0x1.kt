/*
 * Constructs AudioSerialConfigRepositoryImpl by resolving RemoteConfig and
 * AppConfigurationProvider from the supplied Koin scope.
 */
package ru.calvovel.android.audioserial.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audioserial.data.AudioSerialConfigRepositoryImpl
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.remoteconfig.RemoteConfig

/**
 * Factory for the [AudioSerialConfigRepositoryImpl]
 */
class AudioSerialModuleAudioSerialModuleLambdaInlinedSingleOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, Any> {
    /**
     * Construction reads neither dependency, since the repository defers its flag check to first
     * use. The parameters holder is unused, and the result is typed Any to fit Function2.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): Any = AudioSerialConfigRepositoryImpl(
            remoteConfig = scope.get<RemoteConfig>(),
            appConfigurationProvider = scope.get<AppConfigurationProvider>()
        )
}
