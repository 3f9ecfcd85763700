/*
 * Renders the cumulative discount section of subscription management as a titled block with body
 * text, a vertical list of discount tiers and an optional orange hint. Everything is driven by the
 * parameters, with no state held between recompositions. Each tier becomes a full-width rounded
 * pill styled by a single flag, `isActive`. Active tiers get the accent background, on-accent text
 * and a fixed "already available" caption. Inactive tiers get the secondary background, gray text
 * and a caption built from their start date.
 */
package ru.calvovel.android.subscription.management.presentation.compose.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.accentOrangeContent
import ru.calvovel.android.design.compose.color.buttonSecondaryBackground
import ru.calvovel.android.design.compose.color.contentGray1
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementBlock
import ru.calvovel.android.subscription.management.presentation.model.CumulativeDiscountItemUiModel
import ru.calvovel.android.subscription.management.presentation.model.CumulativeDiscountUiModel

/**
 * Sample data mixes one active tier with two inactive ones so both pill styles appear in the
 * preview. The active tier's `startDate` is never displayed, because active items use a fixed
 * string resource instead.
 */
@Preview(showBackground = true)
@Composable
fun CumulativeDiscountPreview() {
    CumulativeDiscountView(
        showHint = true,
        cumulativeDiscount = CumulativeDiscountUiModel(
            listOf(
                CumulativeDiscountItemUiModel(
                    value = 10,
                    isActive = true,
                    startDate = "уже действует"
                ),
                CumulativeDiscountItemUiModel(
                    value = 20,
                    isActive = false,
                    startDate = "23 сентября"
                ),
                CumulativeDiscountItemUiModel(
                    value = 30,
                    isActive = false,
                    startDate = "23 декабря"
                )
            )
        )
    )
}

/**
 * The tier list always follows the body text after a 20dp gap, even when `items` is empty. In that
 * case the inner column simply renders nothing.
 */
@Composable
fun CumulativeDiscountView(
    showHint: Boolean,
    cumulativeDiscount: CumulativeDiscountUiModel
) {
    LitresSubscriptionManagementBlock(
        stringResource(R.string.subscription_management_cumulative_discount_title)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.subscription_management_cumulative_discount_body),
                style = LitresTextStyles.bodyM,
                color = MaterialTheme.colors.contentPrimary
            )
            LitresSpacer(20.dp)
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val items = cumulativeDiscount.items
                // With three tiers `lastIndex` is 2, so gaps are emitted after indices 0 and 1
                // only, giving two 8dp gaps. An empty list has `lastIndex` -1 and the loop body
                // never runs.
                items.forEachIndexed { index, item ->
                    CumulativeDiscountItemView(item)
                    // Spacing only between items, not after the last one
                    if (index < items.lastIndex) {
                        LitresSpacer(8.dp)
                    }
                }
            }
            if (showHint) {
                // The spacer sits inside the same condition as the hint, so hiding the hint leaves
                // no dangling 20dp gap at the bottom of the block.
                LitresSpacer(20.dp)
                Text(
                    text = stringResource(R.string.subscription_management_cumulative_discount_hint),
                    style = LitresTextStyles.bodyM,
                    color = MaterialTheme.colors.accentOrangeContent
                )
            }
        }
    }
}

@Composable
fun CumulativeDiscountItemView(
    model: CumulativeDiscountItemUiModel
) {

    // The same `isActive` test is repeated below for text color and caption, so a tier's
    // background, text color and wording always switch together.
    val backgroundColor = if (model.isActive) {
        MaterialTheme.colors.accentOrangeContent
    } else {
        MaterialTheme.colors.buttonSecondaryBackground
    }
    // The Box stretches the pill to full width and centers the Row inside it. The pill's height
    // comes only from the Row's 4dp vertical padding around the texts.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(30.dp)),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The value is interpolated as is with a percent sign appended, so a value of 10 shows
            // as "10%".
            Text(
                text = "${model.value}%",
                style = LitresTextStyles.title2,
                color = if (model.isActive) MaterialTheme.colors.contentOnAccent else MaterialTheme.colors.contentGray1
            )
            LitresSpacer(6.dp)
            // `startDate` is passed as the format argument of the "from date" resource only for
            // inactive tiers. This caption sets no explicit style, so it uses the default text
            // style rather than `title2`.
            Text(
                text = if (model.isActive) {
                    stringResource(R.string.subscription_management_cumulative_already_available)
                } else {
                    stringResource(
                        R.string.subscription_management_cumulative_from_date,
                        model.startDate
                    )
                },
                color = if (model.isActive) MaterialTheme.colors.contentOnAccent else MaterialTheme.colors.contentGray1,
            )
        }
    }
}
