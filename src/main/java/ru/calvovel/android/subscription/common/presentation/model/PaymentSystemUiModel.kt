package ru.calvovel.android.subscription.common.presentation.model

import androidx.annotation.DrawableRes
import ru.calvovel.android.core.models.purchase.RebillDomain
import ru.calvovel.android.core.models.purchase.RebillInfo
import ru.calvovel.android.subscription.common.R

/**
 * Card brand of a saved payment method, with the logo shown beside its mask.
 */
enum class PaymentSystemUiModel(@DrawableRes val resourceId: Int) {
    MIR(R.drawable.ic_mir),
    VISA(R.drawable.ic_visa),
    MASTER_CARD(R.drawable.ic_master_card),
    OTHER(R.drawable.ic_payment_new_card);

    companion object {
        /** The brand named by the rebill's brand text; a brand not listed here is OTHER. */
        fun from(rebill: RebillDomain): PaymentSystemUiModel = fromBrand(rebill.brand)

        fun from(rebill: RebillInfo): PaymentSystemUiModel = fromBrand(rebill.brand)

        private fun fromBrand(brandText: String): PaymentSystemUiModel {
            val brand = brandText.lowercase()
            return when {
                "mir" in brand -> MIR
                "visa" in brand -> VISA
                "master" in brand -> MASTER_CARD
                else -> OTHER
            }
        }
    }
}
