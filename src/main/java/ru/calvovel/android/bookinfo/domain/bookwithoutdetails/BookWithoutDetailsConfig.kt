/*
 * Holds the fetch configuration for one book, identified by id, with one variant per
 * RequestDataStrategy value. The companion factory picks the variant from the strategy and
 * attaches the network parameters only to the two variants that carry them. Two nested failure
 * objects give named error cases for the request-data flow.
 */
package ru.calvovel.android.bookinfo.domain.bookwithoutdetails

import kotlin.jvm.JvmStatic

import ru.calvovel.android.requestdata.domain.RequestDataFailure
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

sealed interface BookWithoutDetailsConfig {
    val bookId: Long

    interface Failure : RequestDataFailure {
        object DatabaseBookIsNull : Failure {
            /**
             * The getter builds a new Exception on every read, so two reads of cause never return
             * the same instance.
             */
            override val cause: Throwable
                get() = Exception("DatabaseBookIsNull")
        }
        object NoBookFromNetwork : Failure {
            override val cause: Throwable
                get() = Exception("NoBookFromNetwork")
        }
    }

    /**
     * Both flags default to false, so NetworkParams() turns off both the read-client request and
     * banned filtering.
     */
    data class NetworkParams(
            val requestFromReadClient: Boolean = false,
            val filterBanned: Boolean = false
    )

    data class ForceCache(override val bookId: Long) : BookWithoutDetailsConfig

    data class ForceNetwork(
            override val bookId: Long,
            val networkParams: NetworkParams
    ) : BookWithoutDetailsConfig

    data class CacheOrNetwork(
            override val bookId: Long,
            val networkParams: NetworkParams
    ) : BookWithoutDetailsConfig

    companion object {
        /**
         * Exposes create as a static method to Java callers, so they don't need to go through the
         * Companion instance.
         */
        @JvmStatic
        fun create(
            bookId: Long,
            networkParams: NetworkParams,
            requestDataStrategy: RequestDataStrategy
        ): BookWithoutDetailsConfig {
            // The when is an expression with no else branch, so it must cover every strategy
            // constant. A new constant fails compilation until it is mapped here. FORCE_CACHE
            // drops the networkParams argument.
            return when (requestDataStrategy) {
                RequestDataStrategy.FORCE_CACHE -> ForceCache(bookId)
                RequestDataStrategy.FORCE_NETWORK -> ForceNetwork(bookId, networkParams)
                RequestDataStrategy.CACHE_OR_NETWORK -> CacheOrNetwork(bookId, networkParams)
            }
        }
    }
}
