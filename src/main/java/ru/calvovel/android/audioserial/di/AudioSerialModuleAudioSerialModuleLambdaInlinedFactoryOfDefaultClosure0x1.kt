/*
 * Builds a new IsAudioSerialEnabledUseCase on each invocation, resolving the repository from the
 * supplied Koin scope.
 */
package ru.calvovel.android.audioserial.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audioserial.data.AudioSerialConfigRepository
import ru.calvovel.android.audioserial.usecase.IsAudioSerialEnabledUseCase

/**
 * Factory for the [IsAudioSerialEnabledUseCase]
 */
class AudioSerialModuleAudioSerialModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, Any> {
    /**
     * The parameters holder is unused. The result is returned as Any to match the Function2 type
     * implemented here.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): Any = IsAudioSerialEnabledUseCase(
            repository = scope.get<AudioSerialConfigRepository>()
        )
}
