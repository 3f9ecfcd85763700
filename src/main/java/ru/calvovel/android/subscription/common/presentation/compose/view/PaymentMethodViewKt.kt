/*
 * Renders the payment-method block of subscription management, with its title, a background colour
 * that signals the payment state and, when a card is known, a row showing that card.
 * PaymentMethodView picks the block colour and decides whether to show the card, and BankCardView
 * lays out the card row itself. The three previews cover the no-card, card-in-grace and normal
 * card states.
 */
package ru.calvovel.android.subscription.common.presentation.compose.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.getBackgroundAccent
import ru.calvovel.android.design.compose.color.getBackgroundWarning
import ru.calvovel.android.design.compose.color.getContentGray2
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.common.R
import ru.calvovel.android.subscription.common.presentation.model.PaymentMethodUiModel
import ru.calvovel.android.subscription.common.presentation.model.PaymentSystemUiModel

/**
 * With no card the model is null, so the block gets the warning background and its body stays
 * empty.
 */
@Preview(showBackground = true)
@Composable
fun NoPaymentMethodPreview() {
    PaymentMethodView(
        amount = 399.0f,
        model = null,
        inGracePeriod = true,
        shouldUseGracePrice = false,
        onExtendClick = {}
    )
}

@Preview(showBackground = true)
@Composable
fun PaymentMethodInGracePreview() {
    // A card exists but inGracePeriod is true, so the background is still the warning colour.
    val model = PaymentMethodUiModel(
        cardMask = "*** 0000",
        paymentSystem = PaymentSystemUiModel.MIR
    )
    PaymentMethodView(
        amount = 399.0f,
        model = model,
        inGracePeriod = true,
        shouldUseGracePrice = false,
        onExtendClick = {}
    )
}

@Preview(showBackground = true)
@Composable
fun PaymentMethodPreview() {
    // The only preview that reaches the accent background, since a card exists and inGracePeriod
    // is false.
    val model = PaymentMethodUiModel(
        cardMask = "*** 0000",
        paymentSystem = PaymentSystemUiModel.MIR
    )
    PaymentMethodView(
        amount = 399.0f,
        model = model,
        inGracePeriod = false,
        shouldUseGracePrice = false,
        onExtendClick = {}
    )
}

@Composable
internal fun PaymentMethodView(
    amount: Float,
    model: PaymentMethodUiModel? = null,
    inGracePeriod: Boolean = false,
    shouldUseGracePrice: Boolean = false,
    onExtendClick: (() -> Unit)? = null
) {
    SubscriptionManagementBlock(
        title = stringResource(R.string.subscription_management_payment_method_title),
        backgroundColor = if (inGracePeriod || model == null) {
            MaterialTheme.colorScheme.getBackgroundWarning()
        } else {
            MaterialTheme.colorScheme.getBackgroundAccent()
        }
    ) {
        // When model is null the content lambda emits nothing, so only the title and the coloured
        // background appear.
        model?.let {
            BankCardView(it)
        }
    }
}

@Composable
private fun BankCardView(
    model: PaymentMethodUiModel,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The logo drawable comes from the payment system's resourceId, and a null
        // contentDescription marks it as decorative for accessibility services.
        Image(
            painter = painterResource(id = model.paymentSystem.resourceId),
            contentDescription = null
        )
        LitresSpacer(8.dp)
        // The fixed label is drawn in gray and the mask in the primary colour, each separated by
        // 8dp spacers.
        Text(
            text = stringResource(R.string.subscription_management_payment_method_card),
            style = LitresTextStyles.bodyL,
            color = MaterialTheme.colorScheme.getContentGray2()
        )
        LitresSpacer(8.dp)
        Text(
            text = model.cardMask,
            style = LitresTextStyles.bodyL,
            color = MaterialTheme.colorScheme.getContentPrimary()
        )
    }
}
