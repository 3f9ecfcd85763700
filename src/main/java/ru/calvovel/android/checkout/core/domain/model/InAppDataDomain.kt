/*
 * Bundles one store product's display name, formatted price, price and currency code with its Play
 * Billing ProductDetails, taken either from a one-time purchase offer or from a subscription
 * pricing phase; priceValue keeps the billing library's micros, so a price of 1.99 is stored as
 * 1990000.
 */
package ru.calvovel.android.checkout.core.domain.model

import com.android.billingclient.api.ProductDetails

data class InAppDataDomain(
    val name: String,
    val formattedPrice: String,
    val priceValue: Long,
    val currencyCode: String,
    val productDetails: ProductDetails
) {

    constructor(
        name: String,
        productDetails: ProductDetails,
        offerDetails: ProductDetails.OneTimePurchaseOfferDetails
    ) : this(
        name = name,
        formattedPrice = offerDetails.formattedPrice,
        priceValue = offerDetails.priceAmountMicros,
        currencyCode = offerDetails.priceCurrencyCode,
        productDetails = productDetails
    )

    constructor(
        name: String,
        productDetails: ProductDetails,
        offerDetails: ProductDetails.PricingPhase
    ) : this(
        name = name,
        formattedPrice = offerDetails.formattedPrice,
        priceValue = offerDetails.priceAmountMicros,
        currencyCode = offerDetails.priceCurrencyCode,
        productDetails = productDetails
    )

    /**
     * Returns only the name, so logs and string templates show the name and not the price or the
     * ProductDetails.
     */
    override fun toString(): String = name
}
