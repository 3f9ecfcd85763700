/*
 * Builds the one AudioSerialAutoBookmarkRepositoryImpl instance from the auto bookmark DAO, a
 * dispatcher provider, the auto bookmark network data source and a logger, all fetched from the
 * resolving scope.
 */
package ru.calvovel.android.audioserialbookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audioserialbookmark.data.AudioSerialAutoBookmarkRepositoryImpl
import ru.calvovel.android.audioserialbookmark.data.datasource.SerialAutoBookmarkNetworkDataSource
import ru.calvovel.android.core.db.room.bookmark.audio.AudioSerialAutoBookmarkDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger

/**
 * Фабрика для создания объекта класса [AudioSerialAutoBookmarkRepositoryImpl].
 * @see [AudioSerialAutoBookmarkRepositoryImpl].
 * @see [audioSerialBookmarksModule].
 */
class AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedSingleOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, AudioSerialAutoBookmarkRepositoryImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder): AudioSerialAutoBookmarkRepositoryImpl {
        val value: Any? = scope.get(AudioSerialAutoBookmarkDao::class, null, null)
        // Unlike the bookmark repository, this one takes a Logger in the last position instead of
        // a time provider; the network data source argument in turn needs BookmarkApi and Logger,
        // so resolving it may build that single first.
        return AudioSerialAutoBookmarkRepositoryImpl((value as AudioSerialAutoBookmarkDao), scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null), scope.get<SerialAutoBookmarkNetworkDataSource>(SerialAutoBookmarkNetworkDataSource::class, null, null), scope.get<Logger>(Logger::class, null, null))
    }
}
