/*
 * Wires SyncSerialAutoBookmarksUseCase to the auto bookmark repository; the repository receives
 * both the DAO and the network data source, so the use case reaches both through that one
 * dependency.
 */
package ru.calvovel.android.audioserialbookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialAutoBookmarkRepository
import ru.calvovel.android.audioserialbookmark.domain.usecase.SyncSerialAutoBookmarksUseCase

/**
 * Фабрика для создания объекта класса [SyncSerialAutoBookmarksUseCase].
 * @see [SyncSerialAutoBookmarksUseCase].
 * @see [audioSerialBookmarksModule].
 */
class AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x6 : Function2<Scope, ParametersHolder, SyncSerialAutoBookmarksUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SyncSerialAutoBookmarksUseCase {
        // No qualifier is given, so a separately qualified repository binding would not be chosen
        // here.
        val value: Any? = scope.get(AudioSerialAutoBookmarkRepository::class, null, null)
        return SyncSerialAutoBookmarksUseCase((value as AudioSerialAutoBookmarkRepository))
    }
}
