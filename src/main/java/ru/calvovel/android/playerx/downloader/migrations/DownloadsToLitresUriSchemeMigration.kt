package ru.calvovel.android.playerx.downloader.migrations

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.domain.models.LitresAudioUri
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadControlRepository
import ru.calvovel.android.playerx.downloader.extensions.copyWithUri
import ru.calvovel.android.playerx.downloader.extensions.getDownloadData
import java.util.concurrent.CancellationException

/**
 * Re-adds downloads whose request URI is not yet a [LitresAudioUri], using the URI built from
 * the book id of the download data and the numeric request id.
 */
@UnstableApi
class DownloadsToLitresUriSchemeMigration(
    private val audioDownloadControlRepository: AudioDownloadControlRepository,
    private val preferences: LTPreferences,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val logger: Logger,
) {

    /**
     * Runs once per install. Subsequent calls are no-ops via [PREF_MIGRATED_FLAG]. The flag is
     * set only after the full pass over all downloads has completed.
     */
    suspend fun migrate() = withContext(coroutineDispatcherProvider.io()) {
        if (preferences.getBoolean(PREF_MIGRATED_FLAG, false)) return@withContext

        val downloadManager = audioDownloadControlRepository.getInitializedDownloadManager()
        logger.i(MIGRATION_TAG, "Migration starting")

        try {
            // The index is copied into a list and the cursor closed before any addDownload call,
            // so re-adding never runs against an open cursor.
            val allDownloads = readAllDownloads(downloadManager)

            for (download in allDownloads) {
                migrateInternal(downloadManager, download)
            }

            // Reached only when every download was processed without throwing; a single failure
            // anywhere means the whole pass repeats later.
            preferences.putBoolean(PREF_MIGRATED_FLAG, true)
            logger.i(MIGRATION_TAG, "Migration completed")
        } catch (e: CancellationException) {
            logger.i(MIGRATION_TAG, "Migration cancelled")
            // Rethrown so cancellation still reaches the coroutine machinery; the flag stays
            // unset, so the next call starts a full pass again.
            throw e
        } catch (e: Throwable) {
            // Any other failure is logged and swallowed, leaving the flag unset so the migration
            // is retried on the next call.
            logger.i(MIGRATION_TAG, "Migration failed: ${e.message}")
        }
    }

    /**
     * Reads all downloads from the DM index into a list, closing the cursor when done.
     */
    private fun readAllDownloads(downloadManager: DownloadManager): List<Download> {
        val cursor = downloadManager.downloadIndex.getDownloads()
        val downloads = mutableListOf<Download>()
        cursor.use {
            while (it.moveToNext()) {
                downloads.add(it.download)
            }
        }
        return downloads
    }

    /**
     * Hands a migratable download with a legacy URI back to DM via [DownloadManager.addDownload],
     * with its request rewritten to the new URI.
     */
    private fun migrateInternal(
        downloadManager: DownloadManager,
        download: Download,
    ) {
        // Terminal states such as completed or failed are never re-added.
        if (download.state !in MIGRATABLE_STATES) return
        val canonicalUri = LitresAudioUri.from(download.request.uri)
        // A URI that already parses as a LitresAudioUri needs nothing, which makes repeated passes
        // harmless for migrated entries.
        if (canonicalUri != null) return

        // Unreadable download data counts as no book id, so the entry is skipped instead of
        // aborting the pass.
        val downloadData = runCatching { download.request.getDownloadData() }.getOrNull()
        val bookId = downloadData?.bookId
        // A request id that is not numeric, such as "abc", yields null and the download is left
        // untouched.
        val sourceId = download.request.id.toLongOrNull()

        if (bookId != null && sourceId != null) {
            val targetUri = LitresAudioUri.from(bookId, sourceId).sourceUri
            downloadManager.addDownload(download.request.copyWithUri(targetUri))
            logger.i(MIGRATION_TAG, "Migrated $targetUri")
        }
    }

    private companion object {
        const val MIGRATION_TAG = "LegacyDownloadUriMigration"
        const val PREF_MIGRATED_FLAG = "downloads_to_litres_uri_scheme_migrated"

        /**
         * Only migrate non-terminal downloads.
         */
        val MIGRATABLE_STATES = setOf(
            Download.STATE_RESTARTING,
            Download.STATE_QUEUED,
            Download.STATE_STOPPED,
            Download.STATE_DOWNLOADING,
        )
    }
}
