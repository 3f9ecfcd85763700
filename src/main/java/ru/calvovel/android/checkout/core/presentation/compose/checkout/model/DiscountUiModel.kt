/*
 * Models the discount lines shown in the checkout summary, each pairing a profit amount with the
 * string resource that labels it. Every subclass fixes its own label and narrows the amount to a
 * specific kind.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.model

import androidx.annotation.StringRes
import ru.calvovel.android.checkout.core.presentation.compose.common.model.AmountUiModel
import ru.calvovel.android.strings.R

/**
 * The open property lets subclasses override it with a narrower AmountUiModel type, while the base
 * constructor receives that same value.
 */
sealed class DiscountUiModel(
    open val profitMoney: AmountUiModel,
    @get:StringRes val text: Int
) {

    /**
     * Profit here is a whole number of bonuses rather than money with a currency.
     */
    data class PayByKnigolov(override val profitMoney: AmountUiModel.Bonuses) :
        DiscountUiModel(profitMoney, R.string.purchase_screen_summary_discount_pay_by_knigolov) {

        companion object {
            fun mock(): PayByKnigolov {
                return PayByKnigolov(
                    profitMoney = AmountUiModel.Bonuses(100)
                )
            }
        }
    }

    data class PayByLitres(override val profitMoney: AmountUiModel.Money) :
        DiscountUiModel(profitMoney, R.string.purchase_screen_summary_discount_pay_by_litres) {

        companion object {
            fun mock(): PayByLitres {
                return PayByLitres(
                    profitMoney = AmountUiModel.Money(100f, "RUB")
                )
            }
        }
    }

    /**
     * The percent is stored beside the money amount and is not derived from it, so the mock's 30
     * and 100 RUB are independent values.
     */
    data class Percent(override val profitMoney: AmountUiModel.Money, val percent: Int) :
        DiscountUiModel(profitMoney, R.string.purchase_screen_summary_discount) {

        companion object {
            fun mock(): Percent {
                return Percent(
                    profitMoney = AmountUiModel.Money(100f, "RUB"),
                    percent = 30
                )
            }
        }
    }
}
