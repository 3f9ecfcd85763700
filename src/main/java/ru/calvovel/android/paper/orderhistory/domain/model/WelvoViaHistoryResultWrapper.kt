/*
 * Models the result of loading paper-book order history: either a list of order details tagged
 * with a paging source, or a wrapped network failure. The source is what gets passed back to
 * request the next portion of orders.
 */
package ru.calvovel.android.paper.orderhistory.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.paper.domain.model.WelvoViaDetailsDomain

sealed interface WelvoViaHistoryResultWrapper {
    data class Success(
        val data: List<WelvoViaDetailsDomain>,
        val source: Source,
    ) : WelvoViaHistoryResultWrapper {

        sealed interface Source : Parcelable {
            /**
             * Loading continues only while a cursor remains. Network(null) and Cache(null) return
             * false, while Cache(0) still returns true.
             */
            fun shouldLoadMore(): Boolean {
                return when (this) {
                    is Network -> nextPage != null
                    is Cache -> nextOffset != null
                }
            }

            @Parcelize
            data class Network(val nextPage: String?) : Source

            @Parcelize
            data class Cache(val nextOffset: Int?) : Source
        }
    }

    data class NetworkFailureWrapper(val cause: NetworkFailure) : WelvoViaHistoryResultWrapper
}
