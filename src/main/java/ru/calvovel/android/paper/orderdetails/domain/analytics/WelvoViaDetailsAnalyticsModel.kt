/*
 * Holds the order fields attached to analytics events; Parcelable lets it travel in a Bundle along
 * with screen state.
 */
package ru.calvovel.android.paper.orderdetails.domain.analytics

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WelvoViaDetailsAnalyticsModel(
    val orderId: Int,
    val status: String?,
    val bookId: Long?,
    val shopId: String?,
    val deliveryTime: String?
): Parcelable
