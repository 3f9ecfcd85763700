/*
 * Builds the PriceOffer variants, each carrying styled CharSequence text. Strings come from
 * ResourceProvider, the currency from BookCurrencyProvider, and colours from theme attributes of
 * the Context passed in. Numeric prices go through a PriceFormatter created on first use.
 * Subscription-type offers are handed to the operator, exclusive and subscription-name formatters
 * instead. Apart from that lazy PriceFormatter the class keeps no state, so each method depends
 * only on its arguments and the injected providers.
 */
package ru.calvovel.android.tiles.viewholder.formatter

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import java.text.SimpleDateFormat
import ru.calvovel.android.commons.extensions.insertMobileOperator
import ru.calvovel.android.commons.extensions.spanAbsoluteSize
import ru.calvovel.android.commons.extensions.spanForegroundColor
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.subscription.belverex.format.BelverexExclusiveTextFormatter
import ru.calvovel.android.subscription.litres.format.LitresSubscriptionNameFormatter
import ru.calvovel.android.subscription.operator.OperatorSubscriptionNameFormatter
import ru.calvovel.android.tiles.R
import ru.calvovel.android.tiles.viewholder.ext.attributedColor
import ru.calvovel.android.tiles.viewholder.ext.priceColor
import ru.calvovel.android.pricemapper.extensions.toCatalitDate
import ru.calvovel.android.tiles.viewholder.ext.withMobileSubscriptionColor
import ru.calvovel.android.tiles.viewholder.model.MobileSubscriptionLogo
import ru.calvovel.android.tiles.viewholder.model.PriceOffer

class PriceOfferFormatter(
    private val resourcesProvider: ResourceProvider,
    private val currencyProvider: BookCurrencyProvider,
    private val operatorSubscriptionNameFormatter: OperatorSubscriptionNameFormatter,
    private val belverexExclusiveTextFormatter: BelverexExclusiveTextFormatter,
    private val litresSubscriptionNameFormatter: LitresSubscriptionNameFormatter,
    private val localeHelper: LTLocaleHelper
) {
    /**
     * Kotlin's default lazy is synchronized. The PriceFormatter is built on the first call that
     * formats a number and is reused after that.
     */
    private val priceFormatter: Lazy<PriceFormatter> = lazy {
        PriceFormatter()
    }

    /**
     * When discountPrice is null, finalPrice becomes the highlighted price, with originalPrice
     * appended struck through. A discountPercent of 25 yields the label "-25%", and a null percent
     * yields no label.
     */
    fun formatDiscount(
        originalPrice: Float,
        finalPrice: Float,
        discountPrice: Float?,
        discountPercent: Int?,
        context: Context
    ) = PriceOffer.Discount(
        text = priceFormatter.value.formatPriceWithDiscount(
            originalPrice,
            discountPrice ?: finalPrice,
            currencyProvider.getCurrency(),
            context
        ),
        percentage = discountPercent?.let {
            "-$it%"
        }
    )

    /**
     * The exclusive-offer resource string is handed to the exclusive text formatter together with
     * the Context, which supplies the styled result.
     */
    fun formatExclusiveByAbonnement(context: Context): PriceOffer.ExclusiveByAbonnement {
        val text = resourcesProvider.getString(R.string.tiles_price_exclusive_abonnement)
        return PriceOffer.ExclusiveByAbonnement(
            text = belverexExclusiveTextFormatter.format(text, context)
        )
    }

    /**
     * Text for a free offer, coloured with the freeTextColor attribute from the pricemapper
     * module's resources and sized 12.
     */
    fun formatFree(
        context: Context
    ): PriceOffer.Free {
        val text = resourcesProvider.getString(R.string.tiles_price_offer_free)
        return PriceOffer.Free(
            text = SpannableString(text).apply {
                spanForegroundColor(
                    text,
                    context.attributedColor(ru.calvovel.android.shared.pricemapper.R.attr.freeTextColor)
                )
                spanAbsoluteSize(text, 12)
            }
        )
    }

    /**
     * With a price, the text is the bold coloured price. With a null price, the subscription-name
     * formatter decorates the active-subscription string instead. Because price has a default
     * while context does not, callers that omit the price must name the context argument.
     */
    fun formatGraceSubscription(
        price: Float? = null,
        context: Context
    ): PriceOffer.GraceSubscription {
        return PriceOffer.GraceSubscription(
            text = price?.let {
                priceFormatter.value.formatPrice(
                    price,
                    currencyProvider.getCurrency(),
                    context.priceColor
                )
            } ?: litresSubscriptionNameFormatter.format(
                resourcesProvider.getString(R.string.tiles_price_active_subscription),
                context
            )
        )
    }

    /**
     * The price form is used only when a price is given and isSubscriptionDomain is false.
     * Otherwise the operator formatter builds the subscription text from the logo's name and
     * colour, and any price is ignored.
     */
    fun formatMobileSubscription(
        mobileLogo: MobileSubscriptionLogo,
        price: Float? = null,
        isSubscriptionDomain: Boolean,
        context: Context
    ): PriceOffer.MobileSubscription {
        return PriceOffer.MobileSubscription(
            text = if (price != null && !isSubscriptionDomain) {
                val builder = SpannableStringBuilder(
                    priceFormatter.value.formatPrice(
                        price = price,
                        currency = currencyProvider.getCurrency(),
                        color = context.priceColor
                    )
                )
                val operatorPriceText = resourcesProvider.getString(
                    R.string.tiles_price_mobile_subscription
                )
                // The builder holds only the formatted price at this point, so the operator price
                // text ends up directly after it.
                val operatorPricePosition = builder.length
                val operatorPriceSpannable = SpannableString(operatorPriceText).apply {
                    spanAbsoluteSize(operatorPriceText, 12)
                    setSpan(
                        TextAppearanceSpan(context, ru.calvovel.android.design.R.style.Theme_Litres_TextAppearance_Capture_Regular),
                        0,
                        operatorPriceText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                builder.insert(operatorPricePosition, operatorPriceSpannable)
                // The colour call is keyed by operatorPriceText and receives the
                // withMobileSubscriptionColor theme colour.
                builder.spanForegroundColor(
                    operatorPriceText,
                    context.withMobileSubscriptionColor
                )
                // The operator name and color are added last, after price and text are in place.
                // Same 12sp regular text as the operator price text before it.
                builder.insertMobileOperator(mobileLogo.name, mobileLogo.color, MEDIUM_FONT_SIZE_SP, REGULAR_FONT_WEIGHT)
                builder
            } else {
                operatorSubscriptionNameFormatter.format(
                    text = resourcesProvider.getString(R.string.tiles_subscription),
                    context = context,
                    operatorSubscriptionName = mobileLogo.name,
                    operatorSubscriptionColor = mobileLogo.color
                )
            }
        )
    }

    /**
     * Same shape as formatFree, but uses the subscribeNotAvailableColor attribute.
     */
    fun formatNonAvailable(context: Context): PriceOffer.NonAvailable {
        val text = resourcesProvider.getString(R.string.tiles_not_available_in_store)
        return PriceOffer.NonAvailable(
            text = SpannableString(text).apply {
                spanForegroundColor(
                    text,
                    context.attributedColor(ru.calvovel.android.shared.pricemapper.R.attr.subscribeNotAvailableColor)
                )
                spanAbsoluteSize(text, 12)
            }
        )
    }

    /**
     * A plain full price: bold, size 15, in the theme's priceColor, with the provider's currency.
     */
    fun formatPrice(
        price: Float,
        context: Context
    ): PriceOffer.FullPrice {
        return PriceOffer.FullPrice(
            priceFormatter.value.formatPrice(
                price = price,
                currency = currencyProvider.getCurrency(),
                color = context.priceColor
            )
        )
    }

    fun formatSoonInMarket(
        info: BookInfoDomain,
        context: Context
    ): PriceOffer.SoonInMarket {
        // The date form is used only when info.available equals 6; every other value uses the
        // generic soon-in-market string.
        val purchaseButtonTextString = if (info.available == 6) {
            // A missing availableDate, or one that toCatalitDate cannot turn into a value, returns
            // an offer with empty text, skipping all styling below.
            val date = info.availableDate?.toCatalitDate() ?: return PriceOffer.SoonInMarket("")
            // Formats a two-digit day followed by the full month name in the locale from
            // localeHelper.
            val dateFormat = SimpleDateFormat("dd MMMM", localeHelper.getCurrentLocale())
            val dateStringFormat = dateFormat.format(date.time)
            resourcesProvider.getString(R.string.tiles_available_on, dateStringFormat)
        } else {
            resourcesProvider.getString(R.string.soon_in_market_tab)
        }
        // Kotlin's lowercase() is locale-invariant. It also lowercases the month name produced
        // above.
        val lowercaseText = purchaseButtonTextString.lowercase()
        val textColor = ru.calvovel.android.design.R.attr.colorContentGray2
        // Spans are applied in order: absolute size 12, then the regular caption text appearance,
        // then the gray content colour resolved from the theme.
        return PriceOffer.SoonInMarket(
            text = SpannableString(lowercaseText).apply {
                spanAbsoluteSize(lowercaseText, MEDIUM_FONT_SIZE_SP)
                setSpan(
                    TextAppearanceSpan(context, ru.calvovel.android.design.R.style.Theme_Litres_TextAppearance_Capture_Regular),
                    0,
                    lowercaseText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spanForegroundColor(
                    lowercaseText,
                    context.attributedColor(textColor)
                )
            }
        )
    }

    /**
     * MEDIUM_FONT_SIZE_SP matches the literal size 12 used in the other spans. It and
     * REGULAR_FONT_WEIGHT are the values passed to insertMobileOperator.
     */
    companion object {
        const val BIG_FONT_SIZE_SP = 15
        const val MEDIUM_FONT_SIZE_SP = 12
        const val REGULAR_FONT_WEIGHT = 400
    }
}
