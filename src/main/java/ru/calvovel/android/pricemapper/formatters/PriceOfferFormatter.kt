/*
 * Turns a book's pricing state into styled text wrapped in a matching PriceOffer variant for
 * display. Each public method either formats a number through PriceFormatter with the currency
 * from currencyProvider, or loads a localized string from resourcesProvider and styles it with
 * spans whose size, weight and color come from offerStyleConfig.infoTextStyleConfig. Where that
 * config gives no color, a color resolved from a theme attribute on the passed Context is used
 * instead. Operator, Litres-subscription and exclusive labels are styled by the injected
 * formatters. The only state is the lazily built PriceFormatter, so the methods can be called in
 * any order.
 */
package ru.calvovel.android.pricemapper.formatters

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan

import java.text.SimpleDateFormat
import java.util.Locale

import ru.calvovel.android.commons.extensions.spanAbsoluteSize
import ru.calvovel.android.commons.extensions.spanFontWeight
import ru.calvovel.android.commons.extensions.spanForegroundColor
import ru.calvovel.android.commons.extensions.insertMobileOperator
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.pricemapper.BookCurrencyProvider
import ru.calvovel.android.pricemapper.extensions.attributedColor
import ru.calvovel.android.pricemapper.extensions.withMobileSubscriptionColor
import ru.calvovel.android.pricemapper.extensions.toCatalitDate
import ru.calvovel.android.pricemapper.models.MobileSubscriptionLogo
import ru.calvovel.android.pricemapper.models.OfferStyleConfig
import ru.calvovel.android.pricemapper.models.PriceOffer
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

class PriceOfferFormatter(
    private val resourcesProvider: ResourceProvider,
    private val currencyProvider: BookCurrencyProvider,
    private val operatorSubscriptionNameFormatter: OperatorSubscriptionNameFormatter,
    private val belverexExclusiveTextFormatter: BelverexExclusiveTextFormatter,
    private val litresSubscriptionNameFormatter: LitresSubscriptionNameFormatter,
    private val localeHelper: LTLocaleHelper
) {
    /**
     * Built on first use and then reused by every method of this instance, so only one
     * PriceFormatter exists per PriceOfferFormatter.
     */
    private val priceFormatter by lazy { PriceFormatter() }

    fun formatDiscount(
        originalPrice: Float,
        finalPrice: Float,
        discountPrice: Float?,
        discountPercent: Int?,
        styleParams: OfferStyleConfig
    ): PriceOffer.Discount {
        return PriceOffer.Discount(
            text = priceFormatter.formatPriceWithDiscount(originalPrice, discountPrice ?: finalPrice, currencyProvider.currency, styleParams),
            percentage =  discountPercent?.run { "-$this%"}
        )
    }

    fun formatPrice(
        price: Float,
        offerStyleConfig: OfferStyleConfig
    ): PriceOffer.FullPrice {
        return PriceOffer.FullPrice(
            priceFormatter.formatPrice(price, currencyProvider.currency, offerStyleConfig)
        )
    }

    fun formatFree(
        context: Context,
        offerStyleConfig: OfferStyleConfig
    ): PriceOffer.Free {
        val freeText = resourcesProvider.getString(R.string.tiles_price_offer_free)
        val spannableFree = SpannableString(freeText).apply {
            // The color from the style config wins; the theme's freeTextColor attribute is read
            // only when that color is null.
            spanForegroundColor(freeText, offerStyleConfig.infoTextStyleConfig.infoTextColor
                ?: context.attributedColor(ru.calvovel.android.shared.pricemapper.R.attr.freeTextColor))
            spanAbsoluteSize(freeText, offerStyleConfig.infoTextStyleConfig.infoTextSize)
            spanFontWeight(freeText, offerStyleConfig.infoTextStyleConfig.infoTextFontWeight)
        }
        return PriceOffer.Free(spannableFree)
    }

    fun formatMobileSubscription(
        mobileLogo: MobileSubscriptionLogo,
        price: Float? = null,
        isSubscriptionDomain: Boolean,
        context: Context,
        offerStyleConfig: OfferStyleConfig,
    ): PriceOffer.MobileSubscription {
        // Branch order matters: needToShowOperatorSubWithNoPrice beats everything, so the
        // active-subscription label is shown even when a price is passed.
        val format = when {
            offerStyleConfig.needToShowOperatorSubWithNoPrice -> {
                val activeSubStr = resourcesProvider.getString(R.string.tiles_price_active_subscription)
                operatorSubscriptionNameFormatter.format(
                    text = activeSubStr,
                    context = context,
                    operatorSubscriptionName = mobileLogo.name,
                    operatorSubscriptionColor = mobileLogo.color,
                    fontWeight = offerStyleConfig.infoTextStyleConfig.infoTextFontWeight,
                    textSize = offerStyleConfig.infoTextStyleConfig.infoTextSize,
                    textColor = offerStyleConfig.infoTextStyleConfig.infoTextColor,
                )
            }
            // A missing price or a subscription-domain book both show the plain subscription label
            // with the operator name, ignoring any price.
            price == null || isSubscriptionDomain -> {
                val subscriptionNameStr = resourcesProvider.getString(R.string.tiles_subscription)
                operatorSubscriptionNameFormatter.format(
                    text = subscriptionNameStr,
                    context = context,
                    operatorSubscriptionName = mobileLogo.name,
                    operatorSubscriptionColor = mobileLogo.color,
                    fontWeight = offerStyleConfig.infoTextStyleConfig.infoTextFontWeight,
                    textSize = offerStyleConfig.infoTextStyleConfig.infoTextSize,
                    textColor = offerStyleConfig.infoTextStyleConfig.infoTextColor,
                )
            }
            else -> {
                // Only reached with a non-null price, since the earlier branch already took the
                // null case.
                val formattedPrice = priceFormatter.formatPrice(price, currencyProvider.currency, offerStyleConfig)
                val price = SpannableStringBuilder(formattedPrice)
                val activeSubStr = resourcesProvider.getString(R.string.tiles_price_mobile_subscription)
                // The label is inserted at the current end of the formatted price, so it always
                // follows the price text.
                val spanPos = price.length
                val spanned = SpannableString(activeSubStr).apply {
                    spanAbsoluteSize(activeSubStr, offerStyleConfig.infoTextStyleConfig.infoTextSize)
                    // The TextAppearanceSpan covers the whole label, and the absolute-size and
                    // weight spans from the config sit on the same range.
                    setSpan(
                        TextAppearanceSpan(
                            context,
                            ru.calvovel.android.design.R.style.Theme_Litres_TextAppearance_Capture_Regular
                        ), 0, activeSubStr.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spanFontWeight(activeSubStr, offerStyleConfig.infoTextStyleConfig.infoTextFontWeight)
                }
                price.insert(spanPos, spanned)

                val color = offerStyleConfig.infoTextStyleConfig.infoTextColor ?: context.withMobileSubscriptionColor
                // Starting the color span at formattedPrice.length keeps the price itself
                // uncolored; with a five-character price like "199 ₽" the color begins at index 5,
                // where the label starts.
                price.spanForegroundColor(
                    text = activeSubStr,
                    color = color,
                    start = formattedPrice.length
                )

                // The operator name is added to the built price-plus-label text with its own logo
                // color and the config's size and weight.
                price.insertMobileOperator(
                    name = mobileLogo.name,
                    color = mobileLogo.color,
                    fontSize = offerStyleConfig.infoTextStyleConfig.infoTextSize,
                    fontWeight = offerStyleConfig.infoTextStyleConfig.infoTextFontWeight,
                )
                price
            }
        }
        return PriceOffer.MobileSubscription(format)
    }

    fun formatGraceSubscription(
        price: Float? = null,
        context: Context,
        offerStyleConfig: OfferStyleConfig,
    ): PriceOffer.GraceSubscription {
        // With no price the Litres-styled active-subscription label is shown; with a price only
        // the formatted price is shown, with no subscription label.
        val text = when(price) {
            null -> {
                val activeSubStr = resourcesProvider.getString(R.string.tiles_price_active_subscription)
                litresSubscriptionNameFormatter.format(activeSubStr, context)
            }
            else -> priceFormatter.formatPrice(price, currencyProvider.currency, offerStyleConfig)
        }
        return PriceOffer.GraceSubscription(text)
    }

    fun formatNonAvailable(
        context: Context,
        offerStyleConfig: OfferStyleConfig
    ): PriceOffer.NonAvailable {
        val needToShowPriceStr = resourcesProvider.getString(R.string.tiles_not_available_in_store)

        // The config color overrides the theme's subscribeNotAvailableColor attribute, which is
        // used only as the fallback.
        val spannableText = SpannableString(needToShowPriceStr).apply {
            spanForegroundColor(
                needToShowPriceStr,
                offerStyleConfig.infoTextStyleConfig.infoTextColor
                    ?: context.attributedColor(ru.calvovel.android.shared.pricemapper.R.attr.subscribeNotAvailableColor)
            )
            spanAbsoluteSize(needToShowPriceStr, offerStyleConfig.infoTextStyleConfig.infoTextSize)
            spanFontWeight(needToShowPriceStr, offerStyleConfig.infoTextStyleConfig.infoTextFontWeight)
        }
        return PriceOffer.NonAvailable(spannableText)
    }

    fun formatExclusiveByAbonnement(
        context: Context,
        offerStyleConfig: OfferStyleConfig
    ): PriceOffer.ExclusiveByAbonnement {
        val text = resourcesProvider.getString(R.string.tiles_price_exclusive_abonnement)

        // Only size and weight are passed on, so the config's text color has no effect on this
        // label.
        val formattedText = belverexExclusiveTextFormatter.format(text,
            context,
            offerStyleConfig.infoTextStyleConfig.infoTextSize,
            offerStyleConfig.infoTextStyleConfig.infoTextFontWeight)

        return PriceOffer.ExclusiveByAbonnement(formattedText)
    }

    fun formatSoonInMarket(
        info: BookInfoDomain,
        context: Context,
        offerStyleConfig: OfferStyleConfig,
    ): PriceOffer.SoonInMarket {
        // Only when info.available equals this value is a concrete availability date shown; any
        // other value gets the generic soon-in-market text.
        val availableCode = 6
        var textItem = when (info.available) {
            availableCode -> {
                // If the book has no availability date, or toCatalitDate gives null, the method
                // returns at once with an empty text and applies no spans.
                val catalitDate = info.availableDate?.toCatalitDate()
                    ?: return PriceOffer.SoonInMarket("")
                // The pattern gives the day and full month name in the current app locale, so an
                // English locale would give something like "05 March" before the text is
                // lowercased.
                val preparedDate = SimpleDateFormat("dd MMMM", localeHelper.currentLocale)
                    .format(catalitDate.time)
                resourcesProvider.getString(R.string.tiles_available_on, preparedDate)
            }
            else -> resourcesProvider.getString(R.string.soon_in_market_tab)
        }
        // textItem is lowercased before it is used in the span below.
        textItem = textItem.lowercase(Locale.ROOT)
        // A theme attribute, not a string resource, resolved to a color only when the config sets
        // no text color.
        val colorStringRes = ru.calvovel.android.commons.R.attr.colorContentGray2

        val spannedString = SpannableString(textItem).apply {
            spanAbsoluteSize(textItem, offerStyleConfig.infoTextStyleConfig.infoTextSize)
            // The same capture text appearance as the mobile-subscription label, spanning the
            // whole lowercased string.
            setSpan(TextAppearanceSpan(context, ru.calvovel.android.design.R.style.Theme_Litres_TextAppearance_Capture_Regular),
                0, textItem.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanFontWeight(textItem, offerStyleConfig.infoTextStyleConfig.infoTextFontWeight)
            spanForegroundColor(
                text = textItem,
                color = offerStyleConfig.infoTextStyleConfig.infoTextColor ?: context.attributedColor(colorStringRes)
            )
        }
        return PriceOffer.SoonInMarket(spannedString)
    }
}
