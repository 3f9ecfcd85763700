package ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.SectionUiModel
import ru.calvovel.android.design.compose.color.getContentGray2
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.color.loyaltyContent
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * One checkout section, drawn by its kind.
 */
@Composable
fun View(section: SectionUiModel, modifier: Modifier = Modifier) {
    when (section) {
        is SectionUiModel.Arts -> View(section = section, modifier = modifier)
        is SectionUiModel.PaymentMethods -> View(section = section, modifier = modifier)
        is SectionUiModel.Summary -> View(section = section, modifier = modifier)
    }
}

/**
 * The payment methods (the selected one marked; a click passes the method to
 * onPaymentMethodSelected), then the balances that can be spent.
 */
@Composable
fun View(section: SectionUiModel.PaymentMethods, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        section.paymentMethods.forEach { method ->
            View(
                model = method,
                isSelected = method == section.selectedPaymentMethod,
                onClick = section.onPaymentMethodSelected
            )
        }
        section.balances.forEach { balance ->
            View(model = balance)
        }
    }
}

/**
 * The order sum: the original price, each discount with its profit, the final price and the
 * bonuses the purchase earns.
 */
@Composable
fun View(section: SectionUiModel.Summary, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        SummaryRow(text = null, value = section.originalPrice.format())
        section.discounts.forEach { discount ->
            SummaryRow(text = stringResource(discount.text), value = "-${discount.profitMoney.format()}")
        }
        Text(
            text = section.finalPrice.format(),
            style = LitresTextStyles.title3,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.getContentPrimary(),
            modifier = Modifier.align(Alignment.End)
        )
        section.reward?.let { reward ->
            Row(
                modifier = Modifier.align(Alignment.End),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_bonus_16),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.loyaltyContent,
                    modifier = Modifier.size(16.dp)
                )
                Text(
                    text = "+${reward.amount}",
                    style = LitresTextStyles.bodyM,
                    color = MaterialTheme.colorScheme.loyaltyContent
                )
            }
        }
    }
}

@Composable
private fun SummaryRow(text: String?, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text.orEmpty(),
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.getContentGray2()
        )
        Text(
            text = value,
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.getContentPrimary()
        )
    }
}
