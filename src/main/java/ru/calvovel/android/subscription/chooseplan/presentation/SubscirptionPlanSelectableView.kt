/*
 * Draws one subscription plan as a rounded, tappable card that the caller marks as selected or
 * not. The card shows a plan-type chip, a price block, an optional trial notice and a list of
 * advantages. Selection state is owned by the caller: the card only reports taps through
 * onSelected, and the caller passes back isSelected to change the border and the check mark. Two
 * previews render a selected monthly card and an unselected annual card.
 */
package ru.calvovel.android.subscription.chooseplan.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import ru.calvovel.android.commons.R
import ru.calvovel.android.design.compose.color.accentBlueSurface
import ru.calvovel.android.design.compose.color.accentOrangeContent
import ru.calvovel.android.design.compose.components.ChipSize
import ru.calvovel.android.design.compose.components.LitresChip
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.AdvantageList
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.PriceBlock
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel

@Composable
fun SubscriptionPlanSelectableView(
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    item: SubscriptionPlanUiModel,
    fillSpace: Boolean,
    onSelected: (SubscriptionPlanUiModel) -> Unit
) {
    val shape = RoundedCornerShape(16.dp)
    // The border is drawn in both states, and when unselected it takes the background colour.
    // Switching selection therefore only changes its colour, and the card's outline appears
    // without anything else moving.
    val borderColor = if (isSelected) {
        MaterialTheme.colorScheme.accentBlueSurface
    } else {
        MaterialTheme.colorScheme.background
    }
    // Clipping comes before selectable so the click ripple stays inside the rounded corners. The
    // same shape is given to the border and the background so all three outlines match.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier
            .clip(shape)
            .selectable(
                selected = isSelected,
                onClick = {
                    onSelected(item)
                }
            )
            .border(BorderStroke(2.dp, borderColor), shape)
            .background(MaterialTheme.colorScheme.background, shape)
            .padding(16.dp)

    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The chip's look is derived from the plan's subscriptionType through
            // SubscriptionPlanUiType, so different plan types show different chips.
            LitresChip(
                size = ChipSize.L,
                type = SubscriptionPlanUiType.getChipTypeFromPlanUiType(
                    item.subscriptionType
                )
            )
            if (isSelected) {
                // The offset of 4 dp right and 4 dp up moves the check mark into the 16 dp
                // padding, toward the top-right corner.
                Image(
                    modifier = Modifier.offset(x = 4.dp, y = (-4).dp),
                    imageVector = ImageVector.vectorResource(R.drawable.ic_check_icon_24),
                    contentDescription = stringResource(R.string.select_text)
                )
            }
        }
        LitresSpacer(12.dp)
        PriceBlock(item)
        // The trial line needs both a trial-eligible plan and a non-null promoPrice. A plan with a
        // trial but no promo price shows no notice.
        if (item.isTrialAvailableForThisPlan && item.promoPrice != null) {
            LitresSpacer(4.dp)
            Text(
                text = stringResource(R.string.subscription_plans_first_30_days_for_free),
                color = MaterialTheme.colorScheme.accentOrangeContent,
                fontWeight = FontWeight.Medium,
                style = LitresTextStyles.bodyM
            )
        }
        LitresSpacer(12.dp)
        AdvantageList(item)
        // The weighted spacer takes up any leftover height below the advantages. When cards of
        // different lengths are stretched to one height, their content stays at the top. It only
        // has an effect when the parent gives the card a bounded height.
        if (fillSpace) {
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

@Preview
@Composable
fun SubscriptionPlanSelectableViewMonthlyPreview() {
    LitresTheme {
        SubscriptionPlanSelectableView(
            item = SubscriptionPlanUiModel.Monthly,
            isSelected = true,
            modifier = Modifier,
            fillSpace = true,
            onSelected = {}
        )
    }
}

@Preview
@Composable
fun SubscriptionPlanSelectableViewAnnualPreview() {
    LitresTheme {
        SubscriptionPlanSelectableView(
            item = SubscriptionPlanUiModel.Annual,
            isSelected = false,
            modifier = Modifier,
            fillSpace = true,
            onSelected = {}
        )
    }
}
