/*
 * Describes how a podcast collection for one book should be loaded: each variant carries the book
 * id and the podcast-collection flag, and the variant's type stands for one request-data strategy.
 * Callers usually build a variant through create, which picks the variant from a
 * RequestDataStrategy value. The nested Failure objects are the podcast-specific
 * RequestDataFailure cases.
 */
package ru.calvovel.android.bookinfo.domain.podcastcollection

import ru.calvovel.android.requestdata.domain.RequestDataFailure
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

sealed interface PodcastCollectionConfig {
    val bookId: Long
    val isPodcastCollection: Boolean

    interface Failure : RequestDataFailure {
        object DatabasePodcastCollectionIsNull : Failure {
            /**
             * cause is a getter, not a stored value, so each read builds a new Exception with its
             * own stack trace; the same holds for the two objects below.
             */
            override val cause: Throwable
                get() = Exception("DatabasePodcastCollectionIsNull")
        }
        object NetworkPodcastInfoIsNull : Failure {
            override val cause: Throwable
                get() = Exception("NetworkPodcastInfoIsNull")
        }
        object ThisIsNotPodcastCollection : Failure {
            override val cause: Throwable
                get() = Exception("ThisIsNotPodcastCollection")
        }
    }

    data class ForceNetwork(
        override val bookId: Long,
        override val isPodcastCollection: Boolean,
    ) : PodcastCollectionConfig

    data class CacheOrNetwork(
        override val bookId: Long,
        override val isPodcastCollection: Boolean,
    ) : PodcastCollectionConfig

    data class ForceCache(
        override val bookId: Long,
        override val isPodcastCollection: Boolean,
    ) : PodcastCollectionConfig

    companion object {
        @JvmStatic
        fun create(
            bookId: Long,
            isPodcastCollection: Boolean,
            requestDataStrategy: RequestDataStrategy
        ) : PodcastCollectionConfig {
            // The when has no else branch, so this compiles only while the three cases cover every
            // RequestDataStrategy value; a new value needs a new variant and branch here.
            return when (requestDataStrategy) {
                RequestDataStrategy.FORCE_CACHE -> ForceCache(bookId, isPodcastCollection)
                RequestDataStrategy.FORCE_NETWORK -> ForceNetwork(bookId, isPodcastCollection)
                RequestDataStrategy.CACHE_OR_NETWORK -> CacheOrNetwork(bookId, isPodcastCollection)
            }
        }
    }
}
