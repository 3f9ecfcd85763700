/*
 * Turns a WelvoViaDetailsDomain into a WelvoViaDetailsUiState for the order details screen. The
 * order status is decided first: toUiStatus picks the status chip or, for an unsupported or
 * missing status, makes the result an Error. isDeliveryCardVisible and isPickupExpiryVisible
 * decide whether the delivery date and the pickup expiry date are shown. The remaining fields are
 * text built from the domain model with the injected date formatters, the PaymentsUtilsKt price
 * builder and the Context, and the mapper keeps no mutable state between calls.
 */
package ru.calvovel.android.paper.orderdetails.presentation.ui

import android.content.Context
import ru.calvovel.android.commons.utils.PaymentsUtilsKt
import ru.calvovel.android.dateformatter.presentation.delivery.DeliveryDataFormatter
import ru.calvovel.android.dateformatter.presentation.welvovia.WelvoViaDatesFormatter
import ru.calvovel.android.design.compose.components.ChipType
import ru.calvovel.android.design.compose.components.CommonErrorStateType
import ru.calvovel.android.paper.domain.model.WelvoViaDetailsDomain
import ru.calvovel.android.paper.orderdetails.presentation.WelvoViaDetailsUiState
import ru.calvovel.android.paper.presentation.WelvoViaInfoUiModel
import ru.calvovel.android.requestorder.domain.model.RetailOrderStatusDomain
import ru.calvovel.android.requestorder.domain.model.RetailOrderStatusDomain.ASSEMBLED
import ru.calvovel.android.requestorder.domain.model.RetailOrderStatusDomain.ASSEMBLING
import ru.calvovel.android.requestorder.domain.model.RetailOrderStatusDomain.CANCELLED
import ru.calvovel.android.requestorder.domain.model.RetailOrderStatusDomain.CANCELLING
import ru.calvovel.android.requestorder.domain.model.RetailOrderStatusDomain.COMPLETED
import ru.calvovel.android.requestorder.domain.model.RetailOrderStatusDomain.DELIVERED
import ru.calvovel.android.requestorder.domain.model.RetailOrderStatusDomain.DELIVERING
import ru.calvovel.android.requestorder.domain.model.RetailOrderStatusDomain.EXPIRING
import ru.calvovel.android.requestorder.domain.model.RetailOrderStatusDomain.NEW

class WelvoViaDetailsUiMapper(
    private val deliveryDataFormatter: DeliveryDataFormatter,
    private val welvoViaDatesFormatter: WelvoViaDatesFormatter,
    private val paymentsUtilsKt: PaymentsUtilsKt,
    private val context: Context
) {
    /**
     * When formattedPhone is not null, it replaces the customer's raw phone both in the customer
     * text and in the phone field; when it is null, both fall back to customer.phone.
     */
    operator fun invoke(
        domain: WelvoViaDetailsDomain,
        formattedPhone: String?,
    ): WelvoViaDetailsUiState {
        // Both visibility flags are computed before the status check and accept a null status,
        // which simply yields false.
        val deliveryIsVisible = domain.status.isDeliveryCardVisible()
        val pickupExpiryIsVisible = domain.status.isPickupExpiryVisible()

        // An UNSUPPORTED or null status returns an Error at once, so no other field is formatted.
        val status =
            domain.status.toUiStatus()
                ?: return WelvoViaDetailsUiState.Error(CommonErrorStateType.DataLoadError)

        // Only the first book is shown, and an empty book list leaves book null. An empty author
        // list gives null authors rather than an empty string, and the price is built from the
        // discounted amount.
        val mainPurchasePosition = domain.books.firstOrNull()

        return WelvoViaDetailsUiState.Content(
            status = status,
            isCancelOrderAvailable = domain.cancellationAvailable,
            orderPickupExpireAt =
                domain
                    .pickupExpiresAt
                    ?.takeIf { pickupExpiryIsVisible }
                    ?.let { welvoViaDatesFormatter.formatExpiresAt(it) },
            welvoViaInfoUiModel =
                WelvoViaInfoUiModel(
                    orderId = domain.id,
                    orderRetailNumber = domain.retailNumber,
                    orderCreatedAt = welvoViaDatesFormatter.formatCreatedAt(domain.createdAt),
                    book =
                        mainPurchasePosition?.let { mainPurchasePosition ->
                            WelvoViaInfoUiModel.Book(
                                coverUrl = mainPurchasePosition.coverUrl,
                                name = mainPurchasePosition.title,
                                authors =
                                    mainPurchasePosition
                                        .authors
                                        .takeIf { it.isNotEmpty() }
                                        ?.joinToString(separator = ", ") { it.fullName },
                                price =
                                    paymentsUtilsKt
                                        .getBookPriceTextBuilder()
                                        .setPrice(mainPurchasePosition.discountedPrice.amount)
                                        .build(context)
                                        .toString(),
                            )
                        },
                    address =
                        domain.address?.let { address ->
                            buildString {
                                // An address of "Main St 1" with a pickup point name of "Point A"
                                // yields "Main St 1, Point A"; a null address leaves the whole
                                // field null even when a pickup point name exists.
                                append(address)
                                domain.pickupPointName?.let {
                                    append(", $it")
                                }
                            }
                        },
                    deliveryDate =
                        domain
                            .deliveryAt
                            ?.takeIf { deliveryIsVisible }
                            ?.let { deliveryDataFormatter.formatDeliveryAt(it) },
                    customerData =
                        domain.customer?.let { customer ->
                            val customerPhoneText = formattedPhone ?: customer.phone
                            "${customer.fullName},\n${customer.email}, $customerPhoneText"
                        },
                    phone = formattedPhone ?: domain.customer?.phone,
                    informerType =
                        when (domain.status) {
                            DELIVERED ->
                                WelvoViaInfoUiModel.InformerType.DELIVERY
                            // An expiring order gets the delivery informer only when the customer
                            // has a raw phone; formattedPhone is not checked here, so a formatted
                            // phone with no customer phone still gives null.
                            EXPIRING ->
                                domain.customer?.phone
                                    ?.let { WelvoViaInfoUiModel.InformerType.DELIVERY }
                            // Both cancellation statuses share the cancel informer, and any status
                            // not listed gets no informer.
                            CANCELLING,
                            CANCELLED ->
                                WelvoViaInfoUiModel.InformerType.CANCEL
                            else ->
                                null
                        },
                    orderPickupPointOpeningHours = domain.pickupPointOpeningHours,
                )
        )
    }

    /**
     * The when covers null along with every constant, so it needs no else branch; UNSUPPORTED and
     * null map to no chip, which invoke turns into an Error state.
     */
    private fun RetailOrderStatusDomain?.toUiStatus(): ChipType? =
        when (this) {
            NEW ->
                ChipType.PAPER_BOOK_NEW_ORDER
            ASSEMBLING ->
                ChipType.PAPER_BOOK_ASSEMBLING
            ASSEMBLED ->
                ChipType.PAPER_BOOK_COLLECTED
            DELIVERING ->
                ChipType.PAPER_BOOK_DELIVERING
            DELIVERED ->
                ChipType.PAPER_BOOK_ARRIVED_AT_PICKUP
            COMPLETED ->
                ChipType.PAPER_BOOK_COMPLETED
            CANCELLING ->
                ChipType.PAPER_BOOK_CANCELLING
            CANCELLED ->
                ChipType.PAPER_BOOK_CANCELLED
            EXPIRING ->
                ChipType.PAPER_BOOK_STORAGE_EXPIRING
            RetailOrderStatusDomain.UNSUPPORTED, null ->
                null
        }

    /**
     * The delivery date shows only while the order is NEW, ASSEMBLING, ASSEMBLED or DELIVERING;
     * for any other status or null, it is hidden.
     */
    private fun RetailOrderStatusDomain?.isDeliveryCardVisible(): Boolean =
        this == NEW ||
            this == ASSEMBLING ||
            this == ASSEMBLED ||
            this == DELIVERING

    /**
     * The pickup expiry date shows only for DELIVERED and EXPIRING, and isDeliveryCardVisible is
     * false for both, so the two dates are never shown together.
     */
    private fun RetailOrderStatusDomain?.isPickupExpiryVisible(): Boolean =
        this == DELIVERED ||
            this == EXPIRING
}
