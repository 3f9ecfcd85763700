/*
 * Renders the payment-method section of subscription management. PaymentMethodView wraps a
 * SubscriptionManagementBlock whose background depends on canExtend and on whether a model exists,
 * and fills it with PaymentMethodBlock. That block picks one of three body texts, shows
 * BankCardView only when a payment method is present, and adds a priced extend button only when
 * canExtend is true. The previews cover a missing method and a present method, with and without
 * extension.
 */
package ru.calvovel.android.subscription.common.presentation.compose.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.extensions.toMoneyFormat
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.color.backgroundWarning
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.common.presentation.model.PaymentMethodUiModel

@[Composable Preview(showBackground = true)]
fun NoPaymentMethodPreview() {
    PaymentMethodView(399f, canExtend = true, model = null, selected =  false, onClick = {})
}

@[Composable Preview(showBackground = true)]
fun PaymentMethodInGracePreview() {
    PaymentMethodView(399f, canExtend = true, model = PaymentMethodUiModel.paymentMethodUiModelStub, selected = false, onClick = {})
}

/**
 * This is the only preview with canExtend false and a model, so it alone shows the accent
 * background and no extend button.
 */
@[Composable Preview(showBackground = true)]
fun PaymentMethodPreview() {
    PaymentMethodView(399f, canExtend = false, model = PaymentMethodUiModel.paymentMethodUiModelStub, selected = false, onClick = {})
}

@Composable
fun PaymentMethodView(width: Float, model: PaymentMethodUiModel? = null, canExtend: Boolean = false, selected: Boolean = false, onClick: (() -> Unit)? = null) {
    // Accent is used only when canExtend is false and model is non-null; every other combination
    // gets warning, so canExtend true with the stub model is still warning.
    SubscriptionManagementBlock(
        stringResource(R.string.subscription_management_payment_method_title),
        backgroundColor = if (!canExtend && model != null)
            MaterialTheme.colorScheme.backgroundAccent else
            MaterialTheme.colorScheme.backgroundWarning
    ) {
        PaymentMethodBlock(canExtend, selected, model, width, onClick)
    }
}

/**
 * The block's body (compiled form app.subscription.ui.PaymentMethodBlock): the body text chosen by
 * canExtend and inGrace, the card row when a method is present, and the extend button priced by
 * price when canExtend.
 */
@Composable
private fun ColumnScope.PaymentMethodBlock(
    canExtend: Boolean,
    inGrace: Boolean,
    paymentMethod: PaymentMethodUiModel?,
    price: Float,
    onExtendClick: (() -> Unit)?
) {
    // inGrace only matters when canExtend is true: both true picks the first resource, canExtend
    // alone picks the second, and canExtend false always gives the default text whatever inGrace
    // is.
    Text(
        text = stringResource(
            if (canExtend && inGrace) R.string.belverex_management_payment_method_body_grace
            else if (canExtend) R.string.subscription_management_payment_method_body_grace
            else R.string.subscription_management_payment_method_body_default
        ),
        color = MaterialTheme.colorScheme.contentPrimary,
        style = LitresTextStyles.bodyM
    )
    // Without a payment method both the spacer and the card row are left out, so the text is
    // followed directly by the button, or by nothing.
    if (paymentMethod != null) {
        LitresSpacer(16.dp)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BankCardView(paymentMethod)
        }
    }
    // The price is formatted with toMoneyFormat and put into the button string; if onExtendClick
    // is null the button still shows, but a tap does nothing because of the safe call.
    if (canExtend) {
        LitresSpacer(20.dp)
        LitresButton(
            buttonType = ButtonType.Primary(false),
            size = ButtonSize.S,
            text = stringResource(R.string.subscription_management_payment_method_extend_button_text, price.toMoneyFormat()),
            onButtonClick = { onExtendClick?.invoke() }
        )
    }
}

/**
 * Shows the payment system icon from its resource id, a gray card label and then the card mask in
 * primary color, separated by 8 dp gaps.
 */
@Composable
fun BankCardView(model: PaymentMethodUiModel) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it and the label text carries the meaning.
        Image(
            painterResource(model.paymentSystem.resourceId),
            contentDescription = null
        )
        LitresSpacer(8.dp)
        Text(
            text = stringResource(R.string.subscription_management_payment_method_card),
            color = MaterialTheme.colorScheme.contentGray2,
            style = LitresTextStyles.bodyL
        )
        LitresSpacer(8.dp)
        Text(
            text = model.cardMask,
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyL
        )
    }
}
