/*
 * Renders the leading content of a payment method tile in a row: an icon, a 6dp gap and the title
 * in bold body text. The icon is an error triangle when hasError is set, otherwise the image for
 * the payment system of paymentMethod.
 */
package ru.calvovel.android.subscription.management.presentation.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.common.presentation.model.PaymentMethodUiModel

class PaymentMethodTileContent(
    val hasError: Boolean,
    val paymentMethod: PaymentMethodUiModel,
    val title: String
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        with(rowScope) {
            // When hasError is true paymentMethod is not read at all, so its resource id only
            // matters in the non-error case. Both images pass a null content description, so
            // accessibility services treat them as decorative and only the title is announced.
            if (hasError) {
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_error_triangle),
                    contentDescription = null
                )
            } else {
                Image(
                    painter = painterResource(id = paymentMethod.paymentSystem.resourceId),
                    contentDescription = null
                )
            }
            LitresSpacer(size = 6.dp)
            Text(
                text = title,
                style = LitresTextStyles.bodyM,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.contentPrimary
            )
        }
    }
}
