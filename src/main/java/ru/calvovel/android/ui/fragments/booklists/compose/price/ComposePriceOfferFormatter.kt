/*
 * Turns a ComposePriceOfferData variant into a PriceOffer for display, or null when the input is
 * null. It first builds one OfferStyleConfig from three theme colours and fixed font sizes and
 * weights. It then either hands that style to PriceOfferFormatter or PriceFormatter, or builds a
 * PriceOffer directly. The subscription-name formatter, currency provider and resource provider
 * are used only by the subscription variants. The style is rebuilt from the context on each call,
 * so colours follow the current theme.
 */
package ru.calvovel.android.ui.fragments.booklists.compose.price

import android.content.Context

import kotlin.NoWhenBranchMatchedException

import ru.calvovel.android.audio.R
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.pricemapper.BookCurrencyProvider
import ru.calvovel.android.pricemapper.formatters.LitresSubscriptionNameFormatter
import ru.calvovel.android.pricemapper.formatters.PriceFormatter
import ru.calvovel.android.pricemapper.formatters.PriceOfferFormatter
import ru.calvovel.android.pricemapper.models.DiscountStyleConfig
import ru.calvovel.android.pricemapper.models.InfoTextStyleConfig
import ru.calvovel.android.pricemapper.models.MobileSubscriptionLogo
import ru.calvovel.android.pricemapper.models.OfferStyleConfig
import ru.calvovel.android.pricemapper.models.PriceOffer
import ru.calvovel.android.pricemapper.models.PriceStyleConfig
import ru.calvovel.android.resourceprovider.ResourceProvider

class ComposePriceOfferFormatter(
    private val priceOfferFormatter: PriceOfferFormatter,
    private val priceFormatter: PriceFormatter,
    private val litresSubscriptionNameFormatter: LitresSubscriptionNameFormatter,
    private val currencyProvider: BookCurrencyProvider,
    private val resourceProvider: ResourceProvider
) {

    /**
     * Price text is larger and heavier than info text: size 14 against 11 and weight 700 against
     * 500; the discount style takes only the size.
     */
    private companion object {
        const val PRICE_FONT_SIZE = 14
        const val INFO_FONT_SIZE = 11
        const val PRICE_FONT_WEIGHT = 700
        const val INFO_FONT_WEIGHT = 500
    }

    /**
     * Theme colours are resolved before the null check, so a null input still reads three
     * attributes from the context before returning null.
     */
    fun format(
        data: ComposePriceOfferData?,
        context: Context
    ): PriceOffer? {
        // colorPrimary is reused for three theme attributes; each config receives the Int value at
        // construction, so later reassignments do not change configs already built.
        var colorPrimary = resolveColorInt(context, R.attr.colorContentPrimary)
        val priceConfig = PriceStyleConfig(colorPrimary, PRICE_FONT_SIZE, PRICE_FONT_WEIGHT)

        colorPrimary = resolveColorInt(context, R.attr.colorContentGray3)
        val discountConfig = DiscountStyleConfig(INFO_FONT_SIZE, colorPrimary)

        colorPrimary = resolveColorInt(context, R.attr.colorContentGray2)
        val infoConfig = InfoTextStyleConfig(INFO_FONT_SIZE, INFO_FONT_WEIGHT, colorPrimary)

        val style = OfferStyleConfig(priceConfig, discountConfig, infoConfig, false)

        // Singleton variants are matched with == and data-carrying variants with is. Smart casts
        // let the is branches read fields such as data.info; a variant not listed reaches the else
        // and throws NoWhenBranchMatchedException.
        return when {
            data == null -> null
            data == ComposePriceOfferData.Free -> priceOfferFormatter.formatFree(context, style)
            data == ComposePriceOfferData.ExclusiveByAbonnement -> priceOfferFormatter.formatExclusiveByAbonnement(context, style)
            data == ComposePriceOfferData.NonAvailable -> priceOfferFormatter.formatNonAvailable(context, style)
            // This branch bypasses priceOfferFormatter and the style; the text is a string
            // resource passed through the subscription-name formatter.
            data == ComposePriceOfferData.ActiveSubscription -> {
                val description = litresSubscriptionNameFormatter.format(
                    text = resourceProvider.getString(R.string.tiles_price_active_subscription),
                    context = context
                )
                PriceOffer.ActiveSubscription(description)
            }
            data is ComposePriceOfferData.SoonInMarket ->
                priceOfferFormatter.formatSoonInMarket(data.info, context, style)
            data is ComposePriceOfferData.FullPrice ->
                priceOfferFormatter.formatPrice(data.price, style)
            data is ComposePriceOfferData.Discount ->
                priceOfferFormatter.formatDiscount(
                    originalPrice = data.originalPrice,
                    finalPrice = data.finalPrice,
                    discountPrice = data.discountPrice,
                    discountPercent = data.discountPercent,
                    styleParams = style
                )
            data is ComposePriceOfferData.GraceSubscription ->
                priceOfferFormatter.formatGraceSubscription(
                    price = data.price,
                    context = context,
                    offerStyleConfig = style
                )
            // The logo colour is resolved at format time from the provider carried in the data,
            // using the current context and the data's subscription.
            data is ComposePriceOfferData.MobileSubscription ->
                priceOfferFormatter.formatMobileSubscription(
                    mobileLogo = MobileSubscriptionLogo(
                        color = data.subscriptionColorProvider.getSubscriptionColor(
                            context = context,
                            operatorSubscription = data.subscription
                        ),
                        name = data.subscriptionName
                    ),
                    price = data.price,
                    isSubscriptionDomain = data.isSubscriptionDomain,
                    context = context,
                    offerStyleConfig = style
                )
            // Uses priceFormatter directly with the currency from currencyProvider, then wraps the
            // formatted text.
            data is ComposePriceOfferData.PriceWithSubscription -> {
                val subscriptionBonus = priceFormatter.formatPrice(
                    price = data.price,
                    currency = currencyProvider.currency,
                    offerStyleConfig = style
                )
                PriceOffer.PriceWithSubscription(subscriptionBonus)
            }
            data is ComposePriceOfferData.PriceWithSubscriptionAndDiscount -> {
                val subscriptionBonus: CharSequence = priceFormatter.formatPriceWithDiscount(
                    originalPrice = data.originalPrice,
                    discountPrice = data.discountPrice,
                    currency = currencyProvider.currency,
                    styleParams = style
                )
                // The percentage is built from discountPercent, so 15 gives "-15%", and a null
                // percent gives a null percentage.
                PriceOffer.PriceWithSubscriptionAndDiscount(
                    text = subscriptionBonus, percentage = data.discountPercent?.let { "-${it}%" })
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
