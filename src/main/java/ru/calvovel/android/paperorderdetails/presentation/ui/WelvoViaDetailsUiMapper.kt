/*
 * Turns a WelvoViaDetailsDomain order into the screen state: an Error state when the status has no
 * chip, otherwise a Content state with formatted dates, book, address, customer and informer
 * fields. invoke first derives two status groups that decide which dates are shown. It then builds
 * the content with the injected date formatters and the payments price builder, which needs the
 * Context. The caller passes an already formatted phone, or null to fall back to the customer's
 * raw phone.
 */
package ru.calvovel.android.paperorderdetails.presentation.ui

import android.content.Context
import ru.calvovel.android.commons.utils.PaymentsUtilsKt
import ru.calvovel.android.dateformatter.presentation.delivery.DeliveryDataFormatter
import ru.calvovel.android.dateformatter.presentation.welvovia.WelvoViaDatesFormatter
import ru.calvovel.android.design.compose.components.ChipType
import ru.calvovel.android.design.compose.components.CommonErrorStateType
import ru.calvovel.android.paper.domain.model.WelvoViaDetailsDomain
import ru.calvovel.android.paper.presentation.WelvoViaInfoUiModel
import ru.calvovel.android.paper.presentation.WelvoViaInfoUiModel.InformerType
import ru.calvovel.android.paperorderdetails.presentation.WelvoViaDetailsUiState
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseAuthorShortDomain
import ru.calvovel.android.requestorder.domain.model.RetailOrderStatusDomain

/**
 * Holds no mutable state, so each invoke builds a fresh result from its arguments alone and one
 * instance can serve repeated calls.
 */
class WelvoViaDetailsUiMapper(
    private val deliveryDataFormatter: DeliveryDataFormatter,
    private val welvoViaDatesFormatter: WelvoViaDatesFormatter,
    private val paymentsUtilsKt: PaymentsUtilsKt,
    private val context: Context,
) {

    fun invoke(
        domain: WelvoViaDetailsDomain,
        formattedPhone: String?,
    ): WelvoViaDetailsUiState {
        // The pickup expiry date is shown only in the two statuses whose chips mark the order as
        // waiting at the pickup point.
        val statusForExpired = domain.status == RetailOrderStatusDomain.DELIVERED ||
                domain.status == RetailOrderStatusDomain.EXPIRING
        // The delivery date is shown only while the order is still before pickup, from NEW through
        // DELIVERING.
        val statusForDelivery = domain.status == RetailOrderStatusDomain.NEW
                || domain.status == RetailOrderStatusDomain.ASSEMBLING
                || domain.status == RetailOrderStatusDomain.ASSEMBLED
                || domain.status == RetailOrderStatusDomain.DELIVERING
        // The chip also serves as a validity check: an UNSUPPORTED or null status yields no chip,
        // and that turns the whole result into an error below.
        val statusChip = when (domain.status) {
            RetailOrderStatusDomain.NEW -> ChipType.PAPER_BOOK_NEW_ORDER
            RetailOrderStatusDomain.ASSEMBLING -> ChipType.PAPER_BOOK_ASSEMBLING
            RetailOrderStatusDomain.ASSEMBLED -> ChipType.PAPER_BOOK_COLLECTED
            RetailOrderStatusDomain.DELIVERING -> ChipType.PAPER_BOOK_DELIVERING
            RetailOrderStatusDomain.DELIVERED -> ChipType.PAPER_BOOK_ARRIVED_AT_PICKUP
            RetailOrderStatusDomain.EXPIRING -> ChipType.PAPER_BOOK_STORAGE_EXPIRING
            RetailOrderStatusDomain.COMPLETED -> ChipType.PAPER_BOOK_COMPLETED
            RetailOrderStatusDomain.CANCELLING -> ChipType.PAPER_BOOK_CANCELLING
            RetailOrderStatusDomain.CANCELLED -> ChipType.PAPER_BOOK_CANCELLED
            RetailOrderStatusDomain.UNSUPPORTED -> null
            null -> null
        }

        // For example, status UNSUPPORTED returns Error(DataLoadError), and no other domain field
        // is read.
        return if (statusChip == null) {
            val errorStateType = CommonErrorStateType.DataLoadError
            WelvoViaDetailsUiState.Error(errorStateType)
        } else {
            // Only the first book is shown; an empty book list leaves the book section null.
            val book = domain.books.firstOrNull()
            // An explicit formattedPhone takes priority; otherwise the customer's raw phone is
            // used, and if both are absent this is null.
            val formattedPhoneNumber = formattedPhone ?: domain.customer?.phone

            WelvoViaDetailsUiState.Content(
                statusChip = statusChip,
                cancellationAvailable = domain.cancellationAvailable,
                expiresAt = when (val pickupExpiresAt = domain.pickupExpiresAt) {
                    null -> null
                    else -> {
                        // For example, a COMPLETED order that still carries pickupExpiresAt shows
                        // no expiry date.
                        if (!statusForExpired) {
                            null
                        } else {
                            welvoViaDatesFormatter.formatExpiresAt(pickupExpiresAt)
                        }
                    }
                },
                orderInfo = WelvoViaInfoUiModel(
                    id = domain.id,
                    orderNumber = domain.retailNumber,
                    createdAt = welvoViaDatesFormatter.formatCreatedAt(domain.createdAt),
                    book = when (book) {
                        // Empty author lists become null rather than an empty string, and two
                        // authors render as "A, B". The price text is built from the discounted
                        // amount only.
                        null -> null
                        else -> WelvoViaInfoUiModel.Book(
                            coverUrl = book.coverUrl,
                            title = book.title,
                            authors = book.authors
                                .takeUnless { it.isEmpty() }
                                ?.joinToString(", ") { it: PurchaseAuthorShortDomain ->
                                    it.author
                                },
                            price = paymentsUtilsKt.bookPriceTextBuilder
                                .setPrice(book.discountedPrice.amount)
                                .build(context)
                                .toString(),
                        )
                    },
                    address = when (val address = domain.address) {
                        null -> null
                        else -> {
                            // For example, address "Main St 1" with point name "Point 5" gives
                            // "Main St 1, Point 5". A missing point name keeps the address alone,
                            // and a point name without an address is dropped.
                            val builder = StringBuilder(address)
                            domain.pickupPoint?.pointName?.let { pickupPointName ->
                                builder.append(", $pickupPointName")
                            }
                            builder.toString()
                        }
                    },
                    deliveryDate = when (val deliveryAt = domain.deliveryAt) {
                        null -> null
                        else -> {
                            // For example, a DELIVERED order that still carries deliveryAt shows
                            // no delivery date, because its status falls outside the delivery
                            // group.
                            if (!statusForDelivery) {
                                null
                            } else {
                                deliveryDataFormatter.formatDeliveryAt(deliveryAt)
                            }
                        }
                    },
                    customerFullInfo = when (val customer = domain.customer) {
                        // Produces two lines: the full name, then the email and the phone chosen
                        // above.
                        null -> null
                        else -> "${customer.fullName},\n" +
                                "${customer.email}, ${formattedPhoneNumber}"
                    },
                    operatorPhone = formattedPhoneNumber,
                    infoType = when (domain.status) {
                        RetailOrderStatusDomain.DELIVERED -> InformerType.DELIVERY

                        // An expiring order shows the delivery informer only when the customer has a phone
                        RetailOrderStatusDomain.EXPIRING -> {
                            // This checks the raw customer phone, not formattedPhone, so a phone
                            // passed in by the caller does not by itself enable the informer.
                            if (domain.customer?.phone == null) {
                                null
                            } else {
                                InformerType.DELIVERY
                            }
                        }

                        // All other statuses get no informer; UNSUPPORTED never reaches this
                        // point, because it already produced the Error state.
                        RetailOrderStatusDomain.CANCELLING,
                        RetailOrderStatusDomain.CANCELLED -> InformerType.CANCEL

                        else -> null
                    },
                )
            )
        }
    }
}
