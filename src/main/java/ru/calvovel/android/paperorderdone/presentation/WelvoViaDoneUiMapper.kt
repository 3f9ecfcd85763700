/*
 * Turns the arguments of a finished paper order into the model the completion screen shows. It
 * takes only the first book, formats the creation date with a pattern fixed at construction, and
 * builds the price text through the payments helper. It joins the address with the pickup point
 * name and formats the delivery time. Name, email and phone go into one customer string.
 */
package ru.calvovel.android.paperorderdone.presentation

import android.content.Context
import java.text.SimpleDateFormat
import ru.calvovel.android.commons.utils.PaymentsUtilsKt
import ru.calvovel.android.core.models.paper.WelvoViaDoneArgs
import ru.calvovel.android.core.utils.parseDateToSec
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.dateformatter.presentation.delivery.DeliveryDataFormatter
import ru.calvovel.android.paper.presentation.WelvoViaInfoUiModel

class WelvoViaDoneUiMapper(
    localeHelper: LTLocaleHelper,
    private val deliveryDataFormatter: DeliveryDataFormatter,
    private val paymentsUtilsKt: PaymentsUtilsKt,
    private val context: Context
) {

    /**
     * The locale is read once, when the mapper is created, so a later locale change has no effect
     * on dates from this instance.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", localeHelper.currentLocale)

    operator fun invoke(
        args: WelvoViaDoneArgs,
        formattedPhone: String?
    ): WelvoViaInfoUiModel {
        // Only the first book is shown. An empty list gives a null book and no book block.
        val book = args.books.firstOrNull()
        // A formatted phone wins when one is given. Otherwise the raw phone from args is used, and
        // the same value goes into both the customer text and customerPhone.
        val customerPhone = formattedPhone ?: args.customerPhone

        return WelvoViaInfoUiModel(
            number = args.orderId,
            retailNumber = args.retailNumber,
            date = args.createdAt.parseDateToSec().let(dateFormat::format),
            book = book?.let {
                WelvoViaInfoUiModel.Book(
                    coverUrl = it.coverUrl,
                    title = it.title,
                    authors = it.authors.ifEmpty { null }?.joinToString(", "),
                    price = paymentsUtilsKt.getBookPriceTextBuilder()
                        .setPrice(it.price)
                        .build(context)
                        .toString()
                )
            },
            deliveryAddress = args.address?.let {
                // With address "Main St 1" and pickup point "P1" the result is "Main St 1, P1".
                // With no address the result is null, even when a pickup point name is set.
                buildString {
                    append(it)
                    if (args.pickupPointName != null) {
                        append(", ${args.pickupPointName}")
                    }
                }
            },
            deliveryAt = args.deliveryAt?.let { deliveryDataFormatter.formatDeliveryAt(it) },
            customer = "${args.customerFullName},\n${args.customerEmail}, $customerPhone",
            customerPhone = customerPhone
        )
    }
}
