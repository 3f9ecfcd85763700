/*
 * Turns prices into display text. concatPriceWithCurrency picks a whole or two-decimal pattern and
 * appends the currency symbol, and formatPrice styles that string from OfferStyleConfig's price
 * settings. formatPriceWithDiscount joins the styled discount price, two spaces and the
 * struck-through original price in one builder. Both DecimalFormat instances are created once per
 * PriceFormatter and reused by every call on it.
 */
package ru.calvovel.android.pricemapper.formatters

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import ru.calvovel.android.commons.extensions.spanAbsoluteSize
import ru.calvovel.android.commons.extensions.spanFontWeight
import ru.calvovel.android.commons.extensions.spanForegroundColor
import ru.calvovel.android.pricemapper.models.OfferStyleConfig
import java.text.DecimalFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.abs

class PriceFormatter {

    // Digit groups are separated by a non-breaking space
    private val decimalFormat = DecimalFormat("###,##0.00").apply {
        // The getter returns a copy of the symbols, so the changed copy must be assigned back.
        // Only the grouping separator changes; the decimal separator stays the default locale's.
        decimalFormatSymbols = decimalFormatSymbols.apply { groupingSeparator = '\u00A0' }
    }
    /**
     * Pattern for whole prices: no fractional digits, grouped by thousands.
     */
    private val wholeFormat = DecimalFormat("###,##0").apply {
        decimalFormatSymbols = decimalFormatSymbols.apply { groupingSeparator = '\u00A0' }
    }

    fun concatPriceWithCurrency(price: Float, currency: Currency): String {
        // A price within EPSILON (0.009) of an integer counts as whole. The check uses the
        // absolute value, so negatives behave the same. For example, 199.995 leaves about 0.995,
        // above 0.991, so wholeFormat rounds it to 200. 199.5 uses decimalFormat and gives 199.50,
        // with the locale's decimal separator.
        val formatter =
            if (abs(price) % 1 < EPSILON || abs(price) % 1 > 1 - EPSILON) wholeFormat
            else decimalFormat

        // A non-breaking space joins the number and symbol so they stay on one line. The symbol is
        // the currency's symbol for the default locale.
        return String.format(
            Locale.getDefault(),
            "%s\u00A0%s",
            formatter.format(price),
            currency.symbol
        )
    }

    fun formatPrice(
        price: Float,
        currency: Currency,
        offerStyleConfig: OfferStyleConfig
    ): CharSequence {
        // priceWithCurrency and fullText hold the same characters, so each span helper receives
        // the exact text it styles.
        val priceWithCurrency = concatPriceWithCurrency(price, currency)
        val fullText = SpannableString(priceWithCurrency)

        fullText.spanForegroundColor(
            text = priceWithCurrency,
            color = offerStyleConfig.priceStyleConfig.priceColor
        )

        fullText.spanFontWeight(
            text = priceWithCurrency,
            weight = offerStyleConfig.priceStyleConfig.priceFontWeight
        )

        fullText.spanAbsoluteSize(
            text = priceWithCurrency,
            fontSizeSp = offerStyleConfig.priceStyleConfig.priceFontSize
        )

        return fullText
    }

    fun formatPriceWithDiscount(
        originalPrice: Float,
        discountPrice: Float,
        currency: Currency,
        styleParams: OfferStyleConfig
    ): CharSequence {

        val formattedDiscountPrice = formatPrice(
            price = discountPrice,
            currency = currency,
            offerStyleConfig = styleParams
        )

        // The mutable copy keeps the discount price's spans. The two spaces appended at its end
        // separate it from the original price.
        val result = SpannableStringBuilder(formattedDiscountPrice).apply {
            insert(length, SpannedString("  "))
        }

        val priceWithCurrency = concatPriceWithCurrency(originalPrice, currency)
        val fullText = SpannableString(priceWithCurrency)

        fullText.spanForegroundColor(
            text = priceWithCurrency,
            color = styleParams.discountStyleConfig.discountColor
        )

        fullText.spanAbsoluteSize(
            text = priceWithCurrency,
            fontSizeSp = styleParams.discountStyleConfig.discountFontSize
        )

        // The original price gets only the discount colour and size, with no weight span, plus a
        // strikethrough over all its characters.
        fullText.setSpan(
            StrikethroughSpan(),
            0,
            priceWithCurrency.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        // Vertically centres the struck-through original price within the line, with a 7 px offset
        // added to the shift.
        fullText.setSpan(
            CenterVerticalSpan(7),
            0,
            priceWithCurrency.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        // Inserting a Spanned into the builder copies its spans. The result reads discount price,
        // two spaces, then the struck original price.
        result.insert(result.length, fullText)

        return result
    }

    companion object {
        /**
         * Tolerance for float remainders in the whole-number check of concatPriceWithCurrency.
         */
        @Deprecated("")
        private const val EPSILON = 0.009
    }
}
