/*
 * Definition behind the SyncSerialBookmarksUseCase factory: resolves the bookmark repository, not
 * the auto bookmark one, and passes it to a new use case.
 */
package ru.calvovel.android.audioserialbookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialBookmarkRepository
import ru.calvovel.android.audioserialbookmark.domain.usecase.SyncSerialBookmarksUseCase

/**
 * Фабрика для создания объекта класса [SyncSerialBookmarksUseCase].
 * @see [SyncSerialBookmarksUseCase].
 * @see [audioSerialBookmarksModule].
 */
class AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x12 : Function2<Scope, ParametersHolder, SyncSerialBookmarksUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SyncSerialBookmarksUseCase {
        // If AudioSerialBookmarkRepository cannot be built, for example because its DAO has no
        // definition, the failure surfaces here when the sync use case is first requested.
        val value: Any? = scope.get(AudioSerialBookmarkRepository::class, null, null)
        return SyncSerialBookmarksUseCase((value as AudioSerialBookmarkRepository))
    }
}
