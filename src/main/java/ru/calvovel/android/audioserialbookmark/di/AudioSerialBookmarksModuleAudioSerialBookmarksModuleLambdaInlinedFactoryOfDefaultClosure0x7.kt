/*
 * Constructs ClearAllSerialAutoBookmarksUseCase from the same AudioSerialAutoBookmarkRepository
 * single used by the other auto bookmark use cases, so it acts on the repository instance they
 * read from.
 */
package ru.calvovel.android.audioserialbookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialAutoBookmarkRepository
import ru.calvovel.android.audioserialbookmark.domain.usecase.ClearAllSerialAutoBookmarksUseCase

/**
 * Фабрика для создания объекта класса [ClearAllSerialAutoBookmarksUseCase].
 * @see [ClearAllSerialAutoBookmarksUseCase].
 * @see [audioSerialBookmarksModule].
 */
class AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x7 : Function2<Scope, ParametersHolder, ClearAllSerialAutoBookmarksUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ClearAllSerialAutoBookmarksUseCase {
        // A fresh use case is returned on each invoke, while the repository value fetched here is
        // the one cached instance.
        val value: Any? = scope.get(AudioSerialAutoBookmarkRepository::class, null, null)
        return ClearAllSerialAutoBookmarksUseCase((value as AudioSerialAutoBookmarkRepository))
    }
}
