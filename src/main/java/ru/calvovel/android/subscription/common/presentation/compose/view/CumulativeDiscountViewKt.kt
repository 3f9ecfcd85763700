/*
 * Renders a cumulative-discount block: a titled SubscriptionManagementBlock holding a description
 * and one pill per discount tier. CumulativeDiscountView chooses the strings by isBelverex and the
 * description colour by isHighlighted. It then hands each model item to
 * CumulativeDiscountItemView, which styles its pill only from that item's isActive flag. A preview
 * feeds in a two-item model so both tier styles can be checked.
 */
package ru.calvovel.android.subscription.common.presentation.compose.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import kotlinx.collections.immutable.toImmutableList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.accentOrangeContent
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.color.buttonSecondaryBackground
import ru.calvovel.android.design.compose.color.contentGray1
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.common.presentation.model.CumulativeDiscountItemUiModel
import ru.calvovel.android.subscription.common.presentation.model.CumulativeDiscountUiModel

/**
 * One active and one inactive item are used so both pill styles render together; isHighlighted is
 * false, so the description uses the gray colour.
 */
@Preview(showBackground = true)
@Composable
internal fun CumulativeDiscountPreview() {
    PreviewLitresTheme {
        CumulativeDiscountView(
            isHighlighted = false,
            cumulativeDiscount = CumulativeDiscountUiModel(
                items = listOf(
                    CumulativeDiscountItemUiModel(value = 5, startDate = "01.01", isActive = true),
                    CumulativeDiscountItemUiModel(value = 10, startDate = "01.02", isActive = false),
                ).toImmutableList(),
            ),
        )
    }
}

/**
 * The backgroundColor default is read from the theme at the call site. isHighlighted changes only
 * the description colour, not the pills. With an empty items list, only the title and description
 * are drawn.
 */
@Composable
internal fun CumulativeDiscountView(
    isHighlighted: Boolean,
    isBelverex: Boolean = false,
    cumulativeDiscount: CumulativeDiscountUiModel,
    backgroundColor: Color = MaterialTheme.colorScheme.backgroundAccent,
) {
    // isBelverex picks both the title and the description strings, so the two always come from
    // the same variant.
    SubscriptionManagementBlock(
        stringResource(
            if (isBelverex) {
                R.string.belverex_management_cumulative_discount_title
            } else {
                R.string.subscription_management_cumulative_discount_title
            }
        ),
        backgroundColor = backgroundColor,
    ) {
        Text(
            text = stringResource(
                if (isBelverex) {
                    R.string.belverex_management_cumulative_discount_block
                } else {
                    R.string.subscription_management_cumulative_discount_block
                }
            ),
            color =
                if (isHighlighted) {
                    MaterialTheme.colorScheme.contentOnAccent
                } else {
                    MaterialTheme.colorScheme.contentGray1
                }
        )

        // Items are drawn in list order with no sorting or filtering. Each pill's look depends
        // only on its own isActive, never on isHighlighted.
        cumulativeDiscount.items.forEach { item ->
            CumulativeDiscountItemView(item)
        }
    }
}

/**
 * The Box fills the available width and centres its row, so every tier pill spans the block
 * regardless of its text length.
 */
@Composable
fun CumulativeDiscountItemView(model: CumulativeDiscountItemUiModel) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = when {
                    // The accent background is paired with contentOnAccent for both texts below.
                    // If one branch is changed without the other, active pills lose their matching
                    // text colour.
                    model.isActive -> MaterialTheme.colorScheme.accentOrangeContent
                    else -> MaterialTheme.colorScheme.buttonSecondaryBackground
                },
                shape = RoundedCornerShape(30),
            ),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "${model.value}%",
                style = LitresTextStyles.title2,
                color =
                    if (model.isActive) {
                        MaterialTheme.colorScheme.contentOnAccent
                    } else {
                        MaterialTheme.colorScheme.contentGray1
                    }
            )

            LitresSpacer(6.dp)
            Text(
                text = if (model.isActive) {
                    stringResource(R.string.subscription_management_cumulative_already_available)
                } else {
                    stringResource(
                        R.string.subscription_management_cumulative_from_date,
                        model.startDate,
                    )
                },
                color =
                    if (model.isActive) {
                        MaterialTheme.colorScheme.contentOnAccent
                    } else {
                        MaterialTheme.colorScheme.contentGray1
                    }
            )
        }
    }
}
