/*
 * Builds the product ids to notify after a purchase: the desired product id, plus every book id
 * when the product is a one-time bulk purchase.
 */
package ru.calvovel.android.checkout.notify

import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.getDesiredProductId

public fun CheckoutItem.Product.getNotifyIds(): List<Long> {
    val ids = mutableListOf<Long>()

    when (this) {
        is CheckoutItem.Product.OneTime.Bulk -> {
            ids.add(this.getDesiredProductId())
            // The desired id stays first and book ids follow in order; duplicates are not removed.
            booksIds.forEach { ids.add(it) }
        }

        else -> ids.add(this.getDesiredProductId())
    }

    return ids
}
