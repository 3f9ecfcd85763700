/*
 * Describes a podcast episode request as one of three variants, one per RequestDataStrategy value,
 * each carrying the book id and whether the book is a podcast episode. The companion's create maps
 * a strategy to its variant, and the nested Failure objects are the podcast-specific
 * RequestDataFailure cases that repositories return.
 */
package ru.calvovel.android.bookinfo.domain.podcastepisode

import ru.calvovel.android.requestdata.domain.RequestDataFailure
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

sealed interface PodcastEpisodeConfig {

    val bookId: Long
    val isPodcastEpisode: Boolean

    data class ForceCache(
        override val bookId: Long,
        override val isPodcastEpisode: Boolean
    ) : PodcastEpisodeConfig
    data class ForceNetwork(
        override val bookId: Long,
        override val isPodcastEpisode: Boolean
    ) : PodcastEpisodeConfig
    data class CacheOrNetwork(
        override val bookId: Long,
        override val isPodcastEpisode: Boolean
    ) : PodcastEpisodeConfig

    companion object {
        /**
         * Lets Java callers write PodcastEpisodeConfig.create without going through Companion.
         */
        @JvmStatic
        fun create(
            bookId: Long,
            isPodcastEpisode: Boolean,
            requestDataStrategy: RequestDataStrategy
        ): PodcastEpisodeConfig =
            when (requestDataStrategy) {
                RequestDataStrategy.FORCE_CACHE ->
                    ForceCache(bookId, isPodcastEpisode)

                RequestDataStrategy.FORCE_NETWORK ->
                    ForceNetwork(bookId, isPodcastEpisode)

                RequestDataStrategy.CACHE_OR_NETWORK ->
                    CacheOrNetwork(bookId, isPodcastEpisode)
            }
    }

    sealed interface Failure : RequestDataFailure {
        object ThisIsNotPodcastEpisode : Failure {
            /**
             * A new Exception is built on every read of cause, so each access returns a distinct
             * instance whose message names the failure.
             */
            override val cause: Throwable
                get() = Exception("ThisIsNotPodcastEpisode")
        }
        object DatabasePodcastEpisodeIsNull : Failure {
            override val cause: Throwable
                get() = Exception("DatabasePodcastEpisodeIsNull")
        }
    }
}
