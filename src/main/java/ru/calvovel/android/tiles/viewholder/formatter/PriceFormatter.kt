/*
 * Turns a Float price into text with a grouping separator and a currency symbol, then styles it
 * with spans. concatPriceWithCurrency picks one of the two DecimalFormat fields by looking at the
 * fractional part. formatPrice wraps that text in a single colour, bold weight and size 15.
 * formatPriceWithDiscount starts from formatPrice and appends the original price after a space,
 * smaller and struck through with a vertical offset. PriceOfferFormatter reaches these methods
 * through its lazy instance.
 */
package ru.calvovel.android.tiles.viewholder.formatter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import androidx.annotation.ColorInt
import java.text.DecimalFormat
import java.text.Format
import java.util.Currency
import java.util.Locale
import kotlin.math.abs
import ru.calvovel.android.commons.extensions.spanAbsoluteSize
import ru.calvovel.android.commons.extensions.spanTypeFace
import ru.calvovel.android.commons.extensions.spanForegroundColor
import ru.calvovel.android.tiles.util.text.CenterVerticalSpan
import ru.calvovel.android.pricemapper.extensions.priceColor
import ru.calvovel.android.pricemapper.extensions.strikeThroughPrice

class PriceFormatter {

    /**
     * Always prints two fraction digits and at least one integer digit, grouping by three with a
     * non-breaking space. In a locale that uses a dot as decimal separator, 1234.5 prints as "1
     * 234.50". The decimal separator still comes from the default locale's symbols.
     */
    private val formatWithCents: DecimalFormat = DecimalFormat("###,##0.00").apply {
        // it's supposed to be &nbsp; ('\u00A0'), not usual space char
        decimalFormatSymbols = decimalFormatSymbols.apply { groupingSeparator = '\u00A0' }
    }

    /**
     * Prints no fraction digits and rounds to a whole number, using the same non-breaking
     * grouping.
     */
    private val formatWithoutCents: DecimalFormat = DecimalFormat("###,##0").apply {
        // it's supposed to be &nbsp; ('\u00A0'), not usual space char
        decimalFormatSymbols = decimalFormatSymbols.apply { groupingSeparator = '\u00A0' }
    }

    fun formatPrice(
        price: Float,
        currency: Currency,
        @ColorInt color: Int
    ): CharSequence {
        val priceString = concatPriceWithCurrency(price, currency)
        return SpannableString(priceString).apply {
            spanForegroundColor(priceString, color)
            spanTypeFace(priceString, Typeface.BOLD)
            spanAbsoluteSize(priceString, 15)
        }
    }

    fun formatPriceWithDiscount(
        originalPrice: Float,
        discountPrice: Float,
        currency: Currency,
        context: Context
    ): CharSequence {
        val price = formatPrice(discountPrice, currency, context.priceColor)
        val builder = SpannableStringBuilder(price)
        // The separating space goes in before the position is recorded, so the struck-through
        // spans start exactly at the old price and do not cover the space.
        builder.insert(builder.length, SpannedString(" "))
        val oldPrice = concatPriceWithCurrency(originalPrice, currency)
        val oldPricePosition = builder.length
        val oldPriceText = SpannableString(oldPrice).apply {
            spanForegroundColor(oldPrice, context.strikeThroughPrice)
            spanAbsoluteSize(oldPrice, 12)
            setSpan(
                StrikethroughSpan(),
                0,
                oldPrice.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Moves the baseline by half of the paint's descent plus ascent, plus 7 px, as
            // CenterVerticalSpan computes it. This offsets the smaller old price relative to the
            // bold discounted price.
            setSpan(
                CenterVerticalSpan(7),
                0,
                oldPrice.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The position equals the builder's length, so this insert appends at the end.
        builder.insert(oldPricePosition, oldPriceText)
        return builder
    }

    fun concatPriceWithCurrency(price: Float, currency: Currency): String {
        // Takes the fractional part of the magnitude, so negative prices choose a format the same
        // way. For 199.0 the part is 0, which prints "199"; for 199.5 it is 0.5, which prints
        // "199.50".
        val discountPart = abs(price) % 1
        val decimalFormat: Format = if (discountPart < EPSILON) formatWithoutCents else formatWithCents
        // The non-breaking space keeps the number and the currency symbol on the same line. The
        // symbol text comes from Currency.getSymbol for the default locale.
        return String.format(
            Locale.getDefault(),
            "%s\u00A0%s",
            decimalFormat.format(price),
            currency.symbol
        )
    }

    private companion object {
        /**
         * Fractions below this count as whole amounts. For example, 100.004 has a fraction of
         * about 0.004 and prints without cents.
         */
        const val EPSILON = 0.009
    }
}
