/*
 * Creates the single SerialBookmarkNetworkDataSource, whose only dependency is the Logger resolved
 * from the scope.
 */
package ru.calvovel.android.audioserialbookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audioserialbookmark.data.datasource.SerialBookmarkNetworkDataSource
import ru.calvovel.android.logger.Logger

/**
 * Фабрика для создания объекта класса [SerialBookmarkNetworkDataSource].
 * @see [SerialBookmarkNetworkDataSource].
 * @see [audioSerialBookmarksModule].
 */
class AudioSerialBookmarksModuleAudioSerialBookmarksModuleLambdaInlinedSingleOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, SerialBookmarkNetworkDataSource> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SerialBookmarkNetworkDataSource {
        // No network API is resolved for this data source, unlike the auto bookmark one, which
        // also takes BookmarkApi; Logger must be defined outside this module.
        val value: Any? = scope.get(Logger::class, null, null)
        return SerialBookmarkNetworkDataSource((value as Logger))
    }
}
