/*
 * Koin definition for RenameAudioSerialBookmarkUseCase: fetches AudioSerialBookmarkRepository from
 * the scope and constructs the use case with it, one new instance per request.
 */
package ru.calvovel.android.audioserialbookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialBookmarkRepository
import ru.calvovel.android.audioserialbookmark.domain.usecase.RenameAudioSerialBookmarkUseCase

/**
 * Фабрика для создания объекта класса [RenameAudioSerialBookmarkUseCase].
 * @see [RenameAudioSerialBookmarkUseCase].
 * @see [audioSerialBookmarksModule].
 */
class AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x4 : Function2<Scope, ParametersHolder, RenameAudioSerialBookmarkUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): RenameAudioSerialBookmarkUseCase {
        // The cast to the interface succeeds for the registered implementation because the single
        // is declared under AudioSerialBookmarkRepository; holder is left unused.
        val value: Any? = scope.get(AudioSerialBookmarkRepository::class, null, null)
        return RenameAudioSerialBookmarkUseCase((value as AudioSerialBookmarkRepository))
    }
}
