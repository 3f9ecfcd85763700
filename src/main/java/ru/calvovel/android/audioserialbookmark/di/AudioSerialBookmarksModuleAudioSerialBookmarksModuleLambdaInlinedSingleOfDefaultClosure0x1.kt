/*
 * Singleton definition that assembles AudioSerialBookmarkRepositoryImpl from four scope lookups:
 * its Room DAO, a coroutine dispatcher provider, the serial bookmark network data source and a
 * current time provider.
 */
package ru.calvovel.android.audioserialbookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audioserialbookmark.data.AudioSerialBookmarkRepositoryImpl
import ru.calvovel.android.audioserialbookmark.data.datasource.SerialBookmarkNetworkDataSource
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.db.room.bookmark.audio.AudioSerialBookmarkDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

/**
 * Фабрика для создания объекта класса [AudioSerialBookmarkRepositoryImpl].
 * @see [AudioSerialBookmarkRepositoryImpl].
 * @see [audioSerialBookmarksModule].
 */
class AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedSingleOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, AudioSerialBookmarkRepositoryImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder): AudioSerialBookmarkRepositoryImpl {
        val value: Any? = scope.get(AudioSerialBookmarkDao::class, null, null)
        // Arguments follow the constructor order: DAO, dispatcher provider, network data source,
        // time provider. Only the network data source is declared in this module, so the other
        // three must come from elsewhere in the container, and because the definition is a single
        // this runs once per container.
        return AudioSerialBookmarkRepositoryImpl((value as AudioSerialBookmarkDao), scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null), scope.get<SerialBookmarkNetworkDataSource>(SerialBookmarkNetworkDataSource::class, null, null), scope.get<CurrentTimeProvider>(CurrentTimeProvider::class, null, null))
    }
}
