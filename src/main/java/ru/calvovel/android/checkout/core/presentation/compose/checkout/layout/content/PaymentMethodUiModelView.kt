package ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.BankUiModel
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PaymentBrandUiModel
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PaymentMethodUiModel
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PaymentSystemUiModel
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * One payment method row: the selection mark, the payment system icon and, for a saved card
 * (Rebill), its brand, bank and mask. A click passes the model to onClick.
 */
@Composable
fun View(
    model: PaymentMethodUiModel,
    isSelected: Boolean,
    onClick: (PaymentMethodUiModel) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable { onClick(model) }
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Icon(
            painter = painterResource(
                if (isSelected) R.drawable.ic_payment_checkbox_on else R.drawable.ic_payment_checkbox_off
            ),
            contentDescription = null,
            tint = Color.Unspecified
        )
        val system = when (model) {
            is PaymentMethodUiModel.Default -> model.system
            is PaymentMethodUiModel.Rebill -> model.system
        }
        system?.let { PaymentIcon(it.icon) }
        if (model is PaymentMethodUiModel.Rebill) {
            model.brand?.let { PaymentIcon(it.icon) }
            model.bank?.let { PaymentIcon(it.icon) }
            Text(
                text = model.mask,
                style = LitresTextStyles.bodyM,
                color = MaterialTheme.colorScheme.getContentPrimary()
            )
        }
    }
}

@Composable
private fun PaymentIcon(@DrawableRes icon: Int) {
    Icon(
        painter = painterResource(icon),
        contentDescription = null,
        tint = Color.Unspecified,
        modifier = Modifier.size(24.dp)
    )
}

@get:DrawableRes
private val PaymentSystemUiModel.icon: Int
    get() = when (this) {
        PaymentSystemUiModel.YU_MONEY -> R.drawable.ic_paysys_yu_money
        PaymentSystemUiModel.PAY_PAL -> R.drawable.ic_paysys_paypal
        PaymentSystemUiModel.PAYONLINE_CARD,
        PaymentSystemUiModel.SBER_CARD -> R.drawable.ic_paysys_ru_card
        PaymentSystemUiModel.SBER_SPASIBO -> R.drawable.ic_paysys_sberspasibo
        PaymentSystemUiModel.SBP -> R.drawable.ic_paysys_sbp
        PaymentSystemUiModel.MEGAFON -> R.drawable.ic_paysys_megafon
        PaymentSystemUiModel.GOOGLE_PLAY -> R.drawable.ic_paysys_google_play
    }

@get:DrawableRes
private val PaymentBrandUiModel.icon: Int
    get() = when (this) {
        PaymentBrandUiModel.MIR -> R.drawable.ic_paybrand_mir
        PaymentBrandUiModel.VISA -> R.drawable.ic_paybrand_visa
        PaymentBrandUiModel.MASTER_CARD -> R.drawable.ic_paybrand_mc
    }

@get:DrawableRes
private val BankUiModel.icon: Int
    get() = when (this) {
        BankUiModel.ALFABANK -> R.drawable.ic_bank_alfabank_20
    }
