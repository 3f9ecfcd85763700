/*
 * Turns the completed-order args, an optional pickup point and an optional formatted phone into
 * the display model for the order info block. It prefers pickup-point and formatted data when they
 * are present and falls back to the raw args otherwise.
 */
package ru.calvovel.android.paper.orderdone.presentation

import android.content.Context
import ru.calvovel.android.commons.utils.PaymentsUtilsKt
import ru.calvovel.android.core.models.paper.WelvoViaDoneArgs
import ru.calvovel.android.core.models.retail.RetailPickupPointWithoutDeliveryDomain
import ru.calvovel.android.core.utils.parseDateToSec
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.dateformatter.presentation.delivery.DeliveryDataFormatter
import ru.calvovel.android.paper.presentation.WelvoViaInfoUiModel
import java.text.SimpleDateFormat

class WelvoViaDoneUiMapper(
    localeHelper: LTLocaleHelper,
    private val deliveryDataFormatter: DeliveryDataFormatter,
    private val paymentsUtilsKt: PaymentsUtilsKt,
    private val context: Context,
) {
    /**
     * The date pattern is fixed, but month and day text follow the current locale, and the
     * formatter is created once per mapper.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", localeHelper.getCurrentLocale())

    operator fun invoke(
        args: WelvoViaDoneArgs,
        pickupPoint: RetailPickupPointWithoutDeliveryDomain?,
        formattedPhone: String?,
    ): WelvoViaInfoUiModel {
        // Only the first book is shown; an empty list leaves the model's book as null.
        val book = args.books.firstOrNull()
        // The formatted phone wins when given, otherwise the raw phone from the args is used in
        // both customer fields.
        val customerPhone = formattedPhone ?: args.customerPhone

        return WelvoViaInfoUiModel(
            orderId = args.orderId,
            retailNumber = args.retailNumber,
            orderCreatedAtDate = parseDateToSec(args.createdAt).let(dateFormat::format),
            book = book?.run {
                // Authors are joined with a comma and space, so ["A", "B"] becomes "A, B", and an
                // empty list yields null rather than an empty string; the price text comes from
                // the shared book-price builder.
                WelvoViaInfoUiModel.Book(
                    coverUrl = coverUrl,
                    title = title,
                    authors = authors.takeIf { it.isNotEmpty() }?.joinToString(", "),
                    price = paymentsUtilsKt.bookPriceTextBuilder
                        .setPrice(book.price)
                        .build(context)
                        .toString()
                )
            },
            deliveryAddress = (pickupPoint?.address ?: args.address)?.let { address ->
                buildString {
                    // The pickup point's address takes priority over the args address, and if both
                    // are null the whole delivery address is null.
                    append(address)
                    // The pickup point name from the args is appended, so "Street 1" with "Store"
                    // gives "Street 1, Store".
                    args.pickupPointName?.let { append(", $it") }
                }
            },
            deliveryDateTime = args.deliveryAt?.let(deliveryDataFormatter::formatDeliveryAt),
            customerFullInfo = "${args.customerFullName},\n" +
                    "${args.customerEmail}, $customerPhone",
            customerNumber = customerPhone,
            null,
            pickupPointWorkingScheduleString = pickupPoint?.openingHours,
        )
    }
}
