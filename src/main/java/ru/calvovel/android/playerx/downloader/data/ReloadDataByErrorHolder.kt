/*
 * Keeps per-chapter retry counters, one map for the player and one for the downloader, and answers
 * whether another reload is allowed. Each map is updated through ConcurrentHashMap.compute, so
 * concurrent calls for the same chapter do not lose increments.
 */
package ru.calvovel.android.playerx.downloader.data

import java.util.concurrent.ConcurrentHashMap

class ReloadDataByErrorHolder {
    private val countRetryInPlayer = ConcurrentHashMap<String, Int>()
    private val countRetryInDownloader = ConcurrentHashMap<String, Int>()

    fun shouldTryReloadChapter(isForPlayer: Boolean, chapterId: String?): Boolean {
        return if (chapterId != null) {
            val counts = if (isForPlayer) countRetryInPlayer else countRetryInDownloader
            // счётчик сбрасывается в 0 после превышения MAX_RETRY
            val value = counts.compute(chapterId) { _, currentCount ->
                val count = currentCount ?: 0
                // Trace for one chapter: calls store 1, 2, 3, 4 (allowed), then 5 (denied); the
                // next call resets to 0 and allows five more before denying again.
                if (count > MAX_RETRY) {
                    0
                } else {
                    count + 1
                }
            }
            (value ?: 0) <= MAX_RETRY
        } else {
            // A null chapter id is never retried and creates no counter.
            false
        }
    }

    companion object {
        private const val MAX_RETRY = 4

        /**
         * The next retry count of a chapter, as the counters store it: past MAX_RETRY it resets to 0.
         */
        @JvmStatic
        fun nextRetryCount(chapterId: String, currentCount: Int?): Int {
            // Same step as the compute lambda above, without touching either map: null gives 1, 4
            // gives 5, 5 gives 0.
            val count = currentCount ?: 0
            return if (count > MAX_RETRY) 0 else count + 1
        }
    }
}
