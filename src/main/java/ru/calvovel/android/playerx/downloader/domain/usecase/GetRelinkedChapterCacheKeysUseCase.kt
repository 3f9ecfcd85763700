package ru.calvovel.android.playerx.downloader.domain.usecase

import androidx.media3.common.util.UnstableApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.cancellation.CancellationException
import ru.calvovel.android.playerx.downloader.data.datasource.DownloadDBDataSource

/**
 *  Use-case to get original cacheKeys for all contents
 */
@UnstableApi
class GetRelinkedChapterCacheKeysUseCase(
    private val downloadDBDataSource: DownloadDBDataSource,
    private val firebaseCrashlytics: FirebaseCrashlytics,
) {
    /**
     * @return relinked cacheKeys for all contents.
     */
    suspend operator fun invoke(fileIds: Collection<Long>): Map<Long, String> {
        // Any failure other than a cancellation is sent to Crashlytics and turned
        // into an empty map, so callers cannot tell an error from having no relinked keys.
        return try {
            downloadDBDataSource.getRelinkedCacheKeys(fileIds)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            firebaseCrashlytics.recordException(e)
            mapOf()
        }
    }
}
