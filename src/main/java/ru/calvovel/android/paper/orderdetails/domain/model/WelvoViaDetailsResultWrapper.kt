/*
 * Result of loading order details: data with a cache flag, a wrapped network failure, or a
 * separate case for no data.
 */
package ru.calvovel.android.paper.orderdetails.domain.model

import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.paper.domain.model.WelvoViaDetailsDomain

sealed interface WelvoViaDetailsResultWrapper {
    data class Success(val isFromCache: Boolean, val data: WelvoViaDetailsDomain) : WelvoViaDetailsResultWrapper
    data class NetworkFailureWrapper(val cause: NetworkFailure) : WelvoViaDetailsResultWrapper
    /**
     * Has no payload, unlike the network failure case, which carries its cause.
     */
    data object NoDataFailure : WelvoViaDetailsResultWrapper
}
