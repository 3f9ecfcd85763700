/*
 * Builds a styled price label by chaining setters and then calling build. build appends the parts
 * in a fixed order, each one only if it was set: start text, then the base price struck through
 * and recoloured, then the current price, then an optional asterisk. Only the parts that are
 * present get a single space between them. Each amount is formatted with its own DecimalFormat if
 * one was set, or else with a format picked by whether the value is whole, followed by the current
 * currency symbol.
 */
package ru.calvovel.android.utils

import android.content.Context
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.abs
import org.koin.mp.KoinPlatform
import ru.calvovel.android.audio.R
import ru.calvovel.android.commons.utils.PaymentsUtilsKt.BaseBookPriceTextBuilder
import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.currency.LTCurrencyManager

class BookPriceTextBuilder : BaseBookPriceTextBuilder {
    private var startText: CharSequence? = null
    private var price: Float? = null
    private var basePrice: Float? = null
    private var hasAsterisk: Boolean = false
    private var priceFormat: DecimalFormat? = null
    private var basePriceFormat: DecimalFormat? = null
    /**
     * True by default, so the struck base price uses the light colour resource unless this is
     * switched off.
     */
    private var lightDiscountSpan: Boolean = true

    override fun setStartText(text: CharSequence): BookPriceTextBuilder {
        this.startText = text
        return this
    }

    override fun setPrice(price: Float): BookPriceTextBuilder {
        this.price = price
        return this
    }

    override fun setBasePrice(oldPrice: Float): BookPriceTextBuilder {
        this.basePrice = oldPrice
        return this
    }

    override fun setIsLightDiscountSpan(isLight: Boolean): BookPriceTextBuilder {
        lightDiscountSpan = isLight
        return this
    }

    override fun setFormatForPrice(format: DecimalFormat): BookPriceTextBuilder {
        priceFormat = format
        return this
    }

    override fun setFormatForBasePrice(format: DecimalFormat): BookPriceTextBuilder {
        basePriceFormat = format
        return this
    }

    override fun addAsterisk(needAsterisk: Boolean): BookPriceTextBuilder {
        hasAsterisk = needAsterisk
        return this
    }

    /**
     * Example: start "From", base 300f, price 199.5f and an asterisk give "From", a space, struck
     * "300 S", a space, the formatted 199.5 with " S", then "*" with no space before it, where S
     * is the currency symbol.
     */
    override fun build(context: Context?): CharSequence {
        val resourceManager = KoinPlatform.getKoin().get<ResourceManager>()
        val builder = SpannableStringBuilder()
        startText?.let { builder.append(it) }
        basePrice?.let { basePrice ->
            // Whole amounts use the format without fractional digits
            val format: DecimalFormat = this.basePriceFormat ?: when (abs(basePrice) % 1.0 < 1e-10) {
                true -> _getFormat(true)
                else -> _getFormat(false)
            }
            val priceString = formatPriceWithCurrency(basePrice, format)
            // The space is added only when something came before, so a label that starts with the
            // base price has no leading space.
            if (builder.isNotEmpty()) {
                builder.append(" ")
            }
            // A light discount uses a fixed colour resource; otherwise the colour comes from the
            // current theme's attribute.
            val color = if (lightDiscountSpan) resourceManager.getColor(R.color.book_card_view_price_btn_text_color_transparent)
            else resourceManager.resolveColorInt(R.attr.colorContentGray3)
            val span = SpannableString(priceString).apply {
                // Both spans cover the whole formatted string, including the currency symbol.
                setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            builder.append(span)
        }

        price?.let { price ->
            val format = this.priceFormat ?: when (abs(price) % 1.0 < 1e-10) {
                true -> _getFormat(true)
                else -> _getFormat(false)
            }
            val priceString = formatPriceWithCurrency(price, format)
            if (builder.isNotEmpty()) {
                builder.append(" ")
            }
            builder.append(priceString)
        }
        // The asterisk is added straight after the last part, with no space.
        if (hasAsterisk) {
            builder.append("*")
        }
       return builder
    }

    companion object{
        /**
         * The non-breaking space keeps the amount and the currency symbol on one line.
         */
        fun formatPriceWithCurrency(price: Float, format: DecimalFormat): String = String.format(
             Locale.getDefault(),
            "%s\u00A0%s",
            format.format(price),
            LTCurrencyManager.getInstance().currency.symbol
        )
    }


}
