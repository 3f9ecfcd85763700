/*
 * Renders the payment-method block of subscription management: a title, a body text, an optional
 * bank-card row and, in the grace state, a button to extend the subscription. PaymentMethodView
 * chooses the title color, body text and button from two inputs: whether the user is in the grace
 * state and whether a payment method is known. It passes the card row to BankCardView. Three
 * previews cover no card in grace, a card in grace, and a card outside grace.
 */
package ru.calvovel.android.subscription.management.presentation.compose.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.color.backgroundWarning
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.management.ext.toMoneyFormat
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementBlock
import ru.calvovel.android.subscription.management.presentation.model.PaymentMethodUiModel
import ru.calvovel.android.subscription.common.presentation.model.PaymentSystemUiModel

/**
 * With a null payment method and grace on, this shows the warning title, the grace body and the
 * extend button, with no card row.
 */
@Preview(showBackground = true)
@Composable
fun NoPaymentMethodPreview() {
    PaymentMethodView(399f, isInGraceState = true, onCardExtensionClick = {})
}

@Preview(showBackground = true)
@Composable
fun PaymentMethodInGracePreview() {
    val paymentMethod = PaymentMethodUiModel(cardMask = "*** 0000", PaymentSystemUiModel.MIR)
    PaymentMethodView(399f, paymentMethod, isInGraceState = true, onCardExtensionClick = {})
}

@Preview(showBackground = true)
@Composable
fun PaymentMethodPreview() {
    val paymentMethod = PaymentMethodUiModel(cardMask = "*** 0000", PaymentSystemUiModel.MIR)
    // Outside grace with a card, the title uses the accent color and no button is drawn.
    PaymentMethodView(399f, paymentMethod, isInGraceState = false, onCardExtensionClick = {})
}

/**
 * pricePerYear is used only for the button label. onCardExtensionClick may be null, and then a
 * click does nothing.
 */
@Composable
fun PaymentMethodView(
    pricePerYear: Float,
    paymentMethod: PaymentMethodUiModel? = null,
    isInGraceState: Boolean = false,
    onCardExtensionClick: (() -> Unit)? = null
) {
    val title = stringResource(id = R.string.subscription_management_payment_method_title)
    // The warning color is used when either flag calls for attention. For example, a null
    // paymentMethod with isInGraceState false still gets a warning title, but it gets the default
    // body and no button.
    val textColor = if (isInGraceState || paymentMethod == null) {
        MaterialTheme.colors.backgroundWarning
    } else {
        MaterialTheme.colors.backgroundAccent
    }
    LitresSubscriptionManagementBlock(title = title, titleTextColor = textColor) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The body text depends only on the grace flag, never on whether a card is present.
            val body = stringResource(
                if (isInGraceState) {
                    R.string.subscription_management_payment_method_body_grace
                } else {
                    R.string.subscription_management_payment_method_body_default
                }
            )
            Text(
                text = body,
                color = MaterialTheme.colors.contentPrimary,
                style = LitresTextStyles.bodyM
            )
            // The spacer sits inside the check, so no gap is left when there is no card.
            if (paymentMethod != null) {
                LitresSpacer(16.dp)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    BankCardView(paymentMethod = paymentMethod)
                }
            }
            // The button depends only on the grace flag, so it also appears when paymentMethod is
            // null, as in NoPaymentMethodPreview.
            if (isInGraceState) {
                LitresSpacer(20.dp)
                LitresButton(
                    type = ButtonType.Primary(isInverted = false),
                    size = ButtonSize.S,
                    text = stringResource(
                        id = R.string.subscription_management_payment_method_extend_button_text,
                        pricePerYear.toMoneyFormat()
                    ),
                    onClick = { onCardExtensionClick?.invoke() },
                )
            }
        }
    }
}

@Composable
fun BankCardView(paymentMethod: PaymentMethodUiModel) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon comes from the payment system's resourceId. Its content description is null, so
        // accessibility services treat it as decorative.
        Image(painter = painterResource(id = paymentMethod.paymentSystem.resourceId), null)
        LitresSpacer(8.dp)

        Text(
            text = stringResource(id = R.string.subscription_management_payment_method_card),
            color = MaterialTheme.colors.contentGray2,
            style = LitresTextStyles.bodyL
        )

        LitresSpacer(8.dp)

        // The mask is shown exactly as stored, for example "*** 0000", after the fixed card label.
        Text(
            text = paymentMethod.cardMask,
            color = MaterialTheme.colors.contentPrimary,
            style = LitresTextStyles.bodyL
        )
    }
}
