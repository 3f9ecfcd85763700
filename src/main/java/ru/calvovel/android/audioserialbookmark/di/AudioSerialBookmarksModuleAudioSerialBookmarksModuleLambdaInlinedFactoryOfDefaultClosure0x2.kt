/*
 * Builds RemoveAudioSerialBookmarkUseCase for the module's factory entry, injecting the shared
 * AudioSerialBookmarkRepository so removals go through the same repository instance as the other
 * bookmark use cases.
 */
package ru.calvovel.android.audioserialbookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialBookmarkRepository
import ru.calvovel.android.audioserialbookmark.domain.usecase.RemoveAudioSerialBookmarkUseCase

/**
 * Фабрика для создания объекта класса [RemoveAudioSerialBookmarkUseCase].
 * @see [RemoveAudioSerialBookmarkUseCase].
 * @see [audioSerialBookmarksModule].
 */
class AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, RemoveAudioSerialBookmarkUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): RemoveAudioSerialBookmarkUseCase {
        // Lookup by type only; the null qualifier and null parameters mean any extra arguments
        // passed at injection time are not forwarded to the repository.
        val value: Any? = scope.get(AudioSerialBookmarkRepository::class, null, null)
        return RemoveAudioSerialBookmarkUseCase((value as AudioSerialBookmarkRepository))
    }
}
