/*
 * Represents an amount for display as currency-formatted money or a plain bonus count, each
 * rendered by format().
 */
package ru.calvovel.android.checkout.core.presentation.compose.common.model

import java.text.NumberFormat
import java.util.Currency

sealed interface AmountUiModel {

    fun format() : String

    data class Money(val amount: Float,
                     val currency: String?): AmountUiModel {
        override fun format(): String {
          // With no currency code, the raw float is returned, so Money(100f, null) gives 100.0.
          val currency  = currency?: return amount.toString()
            // The formatter uses the default locale with the given currency; any failure, such as
            // an unknown code, falls back to amount and code, e.g. 100.0 XYZ.
            return try {
            val currencyFormatter = NumberFormat.getCurrencyInstance().also {
                it.currency = Currency.getInstance(currency)
            }
            currencyFormatter.format(amount)
        } catch (e: Throwable) {
            "$amount $currency"
        }
        }

        companion object {
           fun mock () = Money(100f, "RUB")
        }
    }

    data class Bonuses(val amount: Int) : AmountUiModel {
        override fun format(): String {
            return amount.toString()
        }
    }

}
