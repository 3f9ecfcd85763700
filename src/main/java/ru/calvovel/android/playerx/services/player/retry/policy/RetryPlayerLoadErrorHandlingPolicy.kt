/*
 * Decides how the player's loader reacts to each failed load by returning a retry delay in
 * milliseconds, or C.TIME_UNSET to stop retrying, based on the error's URI and exception. Stub
 * URIs and missing audio access get a fixed 10-second delay; the audio-access case first hands off
 * to SubscriptionErrorHandler. A 404 or 410 response gets one immediate retry. Other errors fall
 * back to the Media3 default delay, except that 403 responses and the second error are treated as
 * non-recoverable, logged and sent to Crashlytics. An exception flagged for chapter deletion
 * starts an asynchronous chapter removal and waits 2.5 seconds.
 */
package ru.calvovel.android.playerx.services.player.retry.policy

import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.HttpURLConnection
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ru.calvovel.android.core.utils.extensions.removeSid
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.exceptions.AudioUrlResolveException
import ru.calvovel.android.playerx.downloader.data.ReloadDataByErrorHolder
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadControlRepository
import ru.calvovel.android.playerx.downloader.extensions.isExceptionForDeleteChapter

@UnstableApi
class RetryPlayerLoadErrorHandlingPolicy(
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val logger: Logger,
    private val audioDownloadControlRepository: AudioDownloadControlRepository,
    private val reloadDataByErrorHolder: ReloadDataByErrorHolder,
    private val subscriptionErrorHandler: SubscriptionErrorHandler
) : DefaultLoadErrorHandlingPolicy() {

    private fun LoadErrorInfo.asString() =
        "ErrorCount: ${errorCount}, Uri: ${loadEventInfo.uri.removeSid()}, Exception message: ${exception.message}"

    /**
     * Both HTTP checks below read the status code through this. Any other exception type yields
     * null, so neither check matches it.
     */
    private fun Throwable.audioHttpCodeOrNull(): Int? {
        return when (this) {
            is HttpDataSource.InvalidResponseCodeException -> responseCode
            is AudioUrlResolveException.FoundationFailure -> responseCode
            else -> null
        }
    }

    /**
     * A 404 or 410 from either the data source or URL resolution counts as an expired URL.
     */
    private fun LoadErrorInfo.isExpiredUrlResponse(): Boolean {
        val code = exception.audioHttpCodeOrNull()
        return code == HttpURLConnection.HTTP_NOT_FOUND || code == HttpURLConnection.HTTP_GONE
    }

    private fun LoadErrorInfo.isForbiddenResponse(): Boolean {
        return exception.audioHttpCodeOrNull() == HttpURLConnection.HTTP_FORBIDDEN
    }

    private fun Throwable.isNoAudioAccess() = this is AudioUrlResolveException.NoAccess

    private fun logError(errorInfo: LoadErrorInfo, text: String? = null) {
        val tag = "player_error"
        val textToLog = "Player error. ${errorInfo.asString()} ${text ?: ""}"

        logger.e(tag, textToLog)
    }

    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorInfo): Long {

        // Computed before branching but only used in the else branch. At errorCount 1, an
        // IOException the default policy would retry is recoverable. The same error at errorCount
        // 2, any 403, or anything the default policy refuses is not.
        val isRecoverable = super.getRetryDelayMsFor(loadErrorInfo) != C.TIME_UNSET && !loadErrorInfo.isForbiddenResponse() && loadErrorInfo.errorCount != DEFAULT_LOAD_ERROR_COUNT

        val exception = loadErrorInfo.exception
        logger.d("player_x", "${exception.message}")
        logger.d("player_x", "Error Count: ${loadErrorInfo.errorCount}")
        logger.d("player_x", "Error uri: ${loadErrorInfo.loadEventInfo.uri.removeSid()}")

        return when {
            // URI checks come first, so stub loads return the fixed delay without logging,
            // touching subscriptions or deleting chapters.
            loadErrorInfo.loadEventInfo.uri.toString() == PLAYBACK_RESUMPTION_URI_STUB ->  {
                logger.d("player_x", "Is Resumption exception")
                TIME_FOR_DO_NOTHING
            }
            loadErrorInfo.loadEventInfo.uri.toString() == "podcast_stub_url" -> {
                TIME_FOR_DO_NOTHING
            }
            // Checked before the HTTP-code branches. handle() only launches a coroutine, so this
            // branch returns the delay at once.
            exception.isNoAudioAccess() -> {
                logError(loadErrorInfo, "No audio access. Handle subscription problem case.")
                subscriptionErrorHandler.handle()
                TIME_FOR_DO_NOTHING
            }
            loadErrorInfo.isExpiredUrlResponse() -> {
                // errorCount starts at 1, so the first 404/410 is retried with no delay and the
                // second stops retrying.
                if (loadErrorInfo.errorCount == 1) {
                    logError(loadErrorInfo, "Expired audio URL (404/410). Retrying with refreshed URL.")
                    0L
                } else {
                    logError(loadErrorInfo, "Expired audio URL retry exhausted.")
                    C.TIME_UNSET
                }
            }
            else -> {

                // Runs before the chapter check, so a non-recoverable error is logged and recorded
                // even when the chapter branch then handles it.
                if (!isRecoverable) {
                    logError(loadErrorInfo)
                    firebaseCrashlytics.recordException(exception)
                }

                // Both the exception test and the holder must agree; the holder receives the
                // load's cache key.
                if (exception.isExceptionForDeleteChapter() && reloadDataByErrorHolder.shouldTryReloadChapter(
                        true,
                        loadErrorInfo.loadEventInfo.dataSpec.key
                    )
                ) {
                    logError(loadErrorInfo, "Corrupted chapter. Exception for delete it.")

                    // With a null key nothing is removed, but the 2.5-second delay is still
                    // returned. Removal runs in GlobalScope, so it is not tied to the player and
                    // may still be running when the retry starts.
                    loadErrorInfo.loadEventInfo.dataSpec.key?.let { key ->
                        GlobalScope.launch {
                            audioDownloadControlRepository.removeChapter(listOf(key.toLong()))
                        }
                    }

                    TIME_FOR_WAITING_CORRUPTED_FILE_DELETE
                } else if (!isRecoverable) {
                    C.TIME_UNSET
                } else {
                    // Recoverable errors use the default delay; for example, errorCount 1 gives (1
                    // − 1) × 1000 = 0 ms.
                    super.getRetryDelayMsFor(loadErrorInfo)
                }
            }
        }
    }

    /**
     * Minimum retry count Media3 applies before propagating an error, the same value the metadata
     * policy uses.
     */
    override fun getMinimumLoadableRetryCount(dataType: Int) = DEFAULT_LOAD_ERROR_COUNT

    companion object {
        /**
         * Used as a retry delay, so the loader waits ten seconds before trying these loads again.
         */
        private const val TIME_FOR_DO_NOTHING = 10_000L
        private const val TIME_FOR_WAITING_CORRUPTED_FILE_DELETE = 2_500L
    }
}
