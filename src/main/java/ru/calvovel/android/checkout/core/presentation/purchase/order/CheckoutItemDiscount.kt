package ru.calvovel.android.checkout.core.presentation.purchase.order

import ru.calvovel.android.checkout.core.domain.model.CheckoutItem

/**
 * The subscription is offered below its base price.
 */
internal fun CheckoutItem.Product.Renewable.LitresSubscription.hasDiscount(): Boolean = finalPrice < basePrice
