/*
 * Defines how the single SerialAutoBookmarkNetworkDataSource is built: BookmarkApi and Logger are
 * fetched from the scope and passed in that order.
 */
package ru.calvovel.android.audioserialbookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audioserialbookmark.data.datasource.SerialAutoBookmarkNetworkDataSource
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.BookmarkApi

/**
 * Фабрика для создания объекта класса [SerialAutoBookmarkNetworkDataSource].
 * @see [SerialAutoBookmarkNetworkDataSource].
 * @see [audioSerialBookmarksModule].
 */
class AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedSingleOfDefaultClosure0x4 : Function2<Scope, ParametersHolder, SerialAutoBookmarkNetworkDataSource> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SerialAutoBookmarkNetworkDataSource {
        // BookmarkApi has no definition in this module, so a module providing it must be loaded
        // too; within this module, only the auto bookmark repository definition requests this data
        // source and so triggers this lookup.
        val value: Any? = scope.get(BookmarkApi::class, null, null)
        return SerialAutoBookmarkNetworkDataSource((value as BookmarkApi), scope.get<Logger>(Logger::class, null, null))
    }
}
