/*
 * Turns order-detail domain models into order-history list items, one Order item per model, built
 * from the model's first book and formatted through the injected date formatter and price text
 * builder. Models that cannot be shown are dropped by returning null inside mapNotNull. toUiStatus
 * supplies the UI status, and its null result is one of the reasons an item is skipped. Context is
 * needed only to build the price string.
 */
package ru.calvovel.android.paper.orderhistory.presentation.mapper

import android.content.Context

import ru.calvovel.android.commons.utils.PaymentsUtilsKt
import ru.calvovel.android.dateformatter.presentation.welvovia.WelvoViaDatesFormatter
import ru.calvovel.android.paper.domain.model.WelvoViaDetailsDomain
import ru.calvovel.android.paper.orderhistory.presentation.WelvoViaHistoryUiState
import ru.calvovel.android.requestorder.domain.model.RetailOrderStatusDomain

class PaperOrdersHistoryUiMapper(
    private val paymentsUtilsKt: PaymentsUtilsKt,
    private val context: Context,
    private val welvoViaDatesFormatter: WelvoViaDatesFormatter,
) {
    operator fun invoke(
        models: List<WelvoViaDetailsDomain>,
    ): List<WelvoViaHistoryUiState.Content.Item> {
        // The output can be shorter than the input but keeps the input order, because mapNotNull
        // drops the skipped models and never reorders.
        return models.mapNotNull { model ->
            val isFinal = model.status == RetailOrderStatusDomain.DELIVERED
                    || model.status == RetailOrderStatusDomain.EXPIRING
            // Only the first book supplies the cover, title, authors and price, and an order with
            // an empty book list is skipped. An empty authors list gives null authors rather than
            // an empty string.
            val firstPosition = model.books.firstOrNull() ?: return@mapNotNull null
            // A null status or UNSUPPORTED skips the whole order, because toUiStatus maps
            // UNSUPPORTED to null.
            val status = model.status?.toUiStatus() ?: return@mapNotNull null
            // The pickup deadline is shown only for delivered orders, the price only for the others
            WelvoViaHistoryUiState.Content.Item.Order(
                id = model.id,
                bookCoverUrl = firstPosition.coverUrl,
                createdAt = welvoViaDatesFormatter.formatCreatedAt(model.createdAt),
                status = status,
                expiringAt = model.pickupExpiresAt
                    ?.takeIf { isFinal }
                    ?.let { welvoViaDatesFormatter.formatExpiresAt(it) },
                bookTitle = firstPosition.title,
                bookAuthors = firstPosition.authors
                    .takeIf { it.isNotEmpty() }
                    ?.joinToString { it.fullName },
                price = firstPosition
                    .takeIf { !isFinal }
                    ?.discountedPrice
                    ?.amount
                    ?.let { paymentsUtilsKt.getBookPriceTextBuilder().setPrice(firstPosition.discountedPrice.amount).build(context).toString() },
            )
        }
    }

    /**
     * The when has no else branch, so adding a value to the domain enum makes this stop compiling
     * until that value is mapped here.
     */
    private fun RetailOrderStatusDomain.toUiStatus(): WelvoViaHistoryUiState.Content.Item.Order.Status? =
        when (this) {
            RetailOrderStatusDomain.NEW -> WelvoViaHistoryUiState.Content.Item.Order.Status.NEW
            RetailOrderStatusDomain.ASSEMBLING -> WelvoViaHistoryUiState.Content.Item.Order.Status.ASSEMBLING
            RetailOrderStatusDomain.ASSEMBLED -> WelvoViaHistoryUiState.Content.Item.Order.Status.ASSEMBLED
            RetailOrderStatusDomain.DELIVERING -> WelvoViaHistoryUiState.Content.Item.Order.Status.DELIVERING
            RetailOrderStatusDomain.DELIVERED -> WelvoViaHistoryUiState.Content.Item.Order.Status.DELIVERED
            RetailOrderStatusDomain.EXPIRING -> WelvoViaHistoryUiState.Content.Item.Order.Status.EXPIRING
            RetailOrderStatusDomain.COMPLETED -> WelvoViaHistoryUiState.Content.Item.Order.Status.COMPLETED
            RetailOrderStatusDomain.CANCELLING -> WelvoViaHistoryUiState.Content.Item.Order.Status.CANCELLING
            RetailOrderStatusDomain.CANCELLED -> WelvoViaHistoryUiState.Content.Item.Order.Status.CANCELLED
            RetailOrderStatusDomain.UNSUPPORTED -> null
        }
}
