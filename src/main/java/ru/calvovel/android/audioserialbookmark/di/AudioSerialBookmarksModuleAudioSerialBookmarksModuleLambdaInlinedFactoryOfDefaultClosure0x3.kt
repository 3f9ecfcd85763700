/*
 * Produces a fresh SaveAudioSerialBookmarkUseCase each time Koin resolves that type, wired to the
 * single AudioSerialBookmarkRepository.
 */
package ru.calvovel.android.audioserialbookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialBookmarkRepository
import ru.calvovel.android.audioserialbookmark.domain.usecase.SaveAudioSerialBookmarkUseCase

/**
 * Фабрика для создания объекта класса [SaveAudioSerialBookmarkUseCase].
 * @see [SaveAudioSerialBookmarkUseCase].
 * @see [audioSerialBookmarksModule].
 */
class AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, SaveAudioSerialBookmarkUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SaveAudioSerialBookmarkUseCase {
        // The first call here also triggers creation of the repository single and, through it, its
        // DAO, dispatcher provider, network data source and time provider.
        val value: Any? = scope.get(AudioSerialBookmarkRepository::class, null, null)
        return SaveAudioSerialBookmarkUseCase((value as AudioSerialBookmarkRepository))
    }
}
