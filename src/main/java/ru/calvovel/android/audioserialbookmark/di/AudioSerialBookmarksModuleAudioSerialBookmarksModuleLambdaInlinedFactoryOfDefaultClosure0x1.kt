/*
 * Koin definition that builds a new GetFlowAudioSerialBookmarksUseCase around the shared
 * AudioSerialBookmarkRepository single each time it is invoked.
 */
package ru.calvovel.android.audioserialbookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialBookmarkRepository
import ru.calvovel.android.audioserialbookmark.domain.usecase.GetFlowAudioSerialBookmarksUseCase

/**
 * Фабрика для создания объекта класса [GetFlowAudioSerialBookmarksUseCase].
 * @see [GetFlowAudioSerialBookmarksUseCase].
 * @see [audioSerialBookmarksModule].
 */
class AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, GetFlowAudioSerialBookmarksUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetFlowAudioSerialBookmarksUseCase {
        // Looks up the repository by type with no qualifier and no parameters; the holder argument
        // is ignored, and a missing definition makes this get throw before the cast is reached.
        val value: Any? = scope.get(AudioSerialBookmarkRepository::class, null, null)
        return GetFlowAudioSerialBookmarksUseCase((value as AudioSerialBookmarkRepository))
    }
}
