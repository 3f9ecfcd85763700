/*
 * Retry policy for metadata loads: the delay grows by one second per error after the first, is
 * capped at three seconds, and the minimum retry count is the shared constant.
 */
package ru.calvovel.android.playerx.services.player.retry.policy

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo

@UnstableApi
class RetryMetadataLoadErrorHandlingPolicy: DefaultLoadErrorHandlingPolicy() {
    /**
     * Worked values: errorCount 1 gives 0 ms, 2 gives 1000 ms, and 5 gives 3000 ms because 4000 is
     * capped.
     */
    private fun getDefaultRetryDelayMs(errorInfo: LoadErrorInfo): Long = ((errorInfo.errorCount - 1) * 1000L).coerceAtMost(3_000L)

    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorInfo) = getDefaultRetryDelayMs(loadErrorInfo)

    override fun getMinimumLoadableRetryCount(dataType: Int) = DEFAULT_LOAD_ERROR_COUNT
}
