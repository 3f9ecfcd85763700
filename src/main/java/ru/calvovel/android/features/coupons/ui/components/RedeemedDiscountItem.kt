/*
 * Shows a redeemed-coupon card inside CongratulationBlockView: an orange-accented title built from
 * the percent, a subhead chosen by whether the discount targets a collection purchase, a body line
 * formatted with percent and amount, and a button that only forwards the caller's onClick. The
 * helper maps the Boolean to one of two string resource ids, and two previews render both
 * branches.
 */
package ru.calvovel.android.features.coupons.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.getAccentOrangeContent
import ru.calvovel.android.design.compose.components.CongratulationBlockView
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

// region КОМПОНЕНТ
@Composable
fun RedeemedDiscountItem(
    discountPercent: Int,
    discountAmount: Int,
    isCollectionPurchase: Boolean,
    onClick: () -> Unit,
) {
    // The title formats sale_percent with discountPercent alone. The icon comes from the coupons
    // feature's own R rather than the shared strings R.
    CongratulationBlockView(
        title = stringResource(id = R.string.sale_percent, discountPercent),
        color = MaterialTheme.colorScheme.getAccentOrangeContent(),
        iconRes = ru.calvovel.android.feature.coupons.R.drawable.ic_discount_percent,
    ) {
        Text(
            text = stringResource(id = checkIsCollectionPurchase(isCollectionPurchase)),
            style = LitresTextStyles.subhead,
            color = MaterialTheme.colorScheme.onSurface,
        )
        Spacer(modifier = Modifier.size(4.dp))
        // Arguments go percent first, then amount, so with the preview values the string receives
        // 10 and then 30.
        Text(
            text = stringResource(id = R.string.sale_amount, discountPercent, discountAmount),
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // The wider gap sets the button apart from the text above it.
        Spacer(modifier = Modifier.size(32.dp))
        LitresButton(
            text = stringResource(id = R.string.btn_go_to_library),
            onClick = onClick,
        )
    }
}
// endregion

// region УТИЛИТЫ
private fun checkIsCollectionPurchase(isCollectionPurchase: Boolean): Int {
    // Returns a resource id that stringResource resolves at the call site.
    return if (isCollectionPurchase) {
        R.string.redeem_coupon_next_collection_purchase_discount
    } else {
        R.string.redeem_coupon_next_purchase_discount
    }
}
// endregion

// region PREVIEWS
@Preview
@Composable
fun RedeemRegularDiscountItemPreview() {
    PreviewLitresTheme {
        RedeemedDiscountItem(
            discountPercent = 10,
            discountAmount = 30,
            isCollectionPurchase = false,
            onClick = {},
        )
    }
}

/**
 * Uses the same values as the regular preview, so only the subhead text differs.
 */
@Preview
@Composable
fun RedeemCollectionDiscountItemPreview() {
    PreviewLitresTheme {
        RedeemedDiscountItem(
            discountPercent = 10,
            discountAmount = 30,
            isCollectionPurchase = true,
            onClick = {},
        )
    }
}
// endregion
