/*
 * Draws a bordered switcher for subscription plan periods with one equal-width button per period
 * model, in list order. NewSubscriptionPlansSwitcherView maps each model's period type to
 * AnnuallyButton or MonthlyButton and passes down the selected type and callback. Each button
 * compares its own type with the selected one to choose its background and text colors from a
 * NewSubscriptionPlansSwitcherColors bundle. No selection state is held here: a tap only reports
 * the type through onSwitchedPeriodType, so the caller must pass the new selectedPeriodType back
 * before the highlight moves.
 */
package ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.common.presentation.compose.view.DiscountBadgeView
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType

@Composable
fun NewSubscriptionPlansSwitcherView(
    selectedPeriodType: SubscriptionPlanPeriodUiType,
    subscriptionPlanPeriodUiModels: List<SubscriptionPlanPeriodUiModel>,
    onSwitchedPeriodType: (SubscriptionPlanPeriodUiType) -> Unit,
    colors: NewSubscriptionPlansSwitcherColors,
    hasDiscount: Boolean,
) {
    // widthIn clamps the width to 272–288 dp, and fillMaxWidth then grows toward the parent within
    // that range: a 360 dp parent gives 288 dp and a 280 dp parent gives 280 dp. The 4 dp padding
    // after the border insets the buttons, so their 16 dp rounded fills sit inside the 20 dp
    // rounded outline.
    Box(
        modifier = Modifier
            .widthIn(min = 272.dp, max = 288.dp)
            .height(48.dp)
            .fillMaxWidth()
            .border(1.4.dp, colors.borderColor, RoundedCornerShape(20.dp))
            .padding(4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Only the first destructured component of each model, its period type, is used. An empty
        // list leaves an empty bordered box, and a repeated type draws a second identical button.
        // Every button takes weight 1f, so two buttons get half the inner width each.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            content = {
                subscriptionPlanPeriodUiModels.forEach { (periodType) ->
                    when (periodType) {
                        // Only the annual button receives hasDiscount, so only it can show the
                        // discount badge.
                        SubscriptionPlanPeriodUiType.ANNUAL -> AnnuallyButton(
                            rowScope = this,
                            periodType = periodType,
                            selectedPeriod = selectedPeriodType,
                            onPeriodSelected = onSwitchedPeriodType,
                            colors = colors,
                            hasDiscount = hasDiscount
                        )
                        SubscriptionPlanPeriodUiType.MONTHLY -> MonthlyButton(
                            rowScope = this,
                            periodType = periodType,
                            selectedPeriod = selectedPeriodType,
                            onPeriodSelected = onSwitchedPeriodType,
                            colors = colors
                        )
                    }
                }
            }
        )
    }
}

@Composable
private fun AnnuallyButton(
    rowScope: RowScope,
    periodType: SubscriptionPlanPeriodUiType,
    selectedPeriod: SubscriptionPlanPeriodUiType,
    onPeriodSelected: (SubscriptionPlanPeriodUiType) -> Unit,
    colors: NewSubscriptionPlansSwitcherColors,
    hasDiscount: Boolean,
) {
    // The remembered source keeps one instance across recompositions, and it is paired with
    // indication = null below so taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The option counts as selected only when its type equals selectedPeriod, so the same type
    // drives both the fill and the text color.
    val backgroundColorResource = if (selectedPeriod == periodType) {
        colors.selectedPeriodBackgroundColor
    } else {
        colors.notSelectedPeriodBackgroundColor
    }
    val textColorResource = if (selectedPeriod == periodType) {
        colors.selectedPeriodTextColor
    } else {
        colors.notSelectedPeriodTextColor
    }
    // weight is only callable inside RowScope, so the scope handed over by the parent Row is
    // entered with "with" to build the modifier outside that Row's lambda.
    val modifier = with(rowScope) { Modifier.weight(1f) }
        .background(backgroundColorResource, RoundedCornerShape(16.dp))
        .fillMaxSize()
    // A Row is used here so the title, spacer and optional badge sit side by side, centered as a
    // group in the button's full area.
    Row(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onPeriodSelected(periodType) }
        ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.litres_subscription_landing_picker_one_year_title),
            color = textColorResource,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            style = LitresTextStyles.bodyL
        )
        // The spacer is added whether or not the badge follows it.
        LitresSpacer(4.dp)
        if (hasDiscount) {
            DiscountBadgeView()
        }
    }
}

@Composable
private fun MonthlyButton(
    rowScope: RowScope,
    periodType: SubscriptionPlanPeriodUiType,
    selectedPeriod: SubscriptionPlanPeriodUiType,
    onPeriodSelected: (SubscriptionPlanPeriodUiType) -> Unit,
    colors: NewSubscriptionPlansSwitcherColors,
) {
    // Same selection and color logic as the annual button, but with a single centered title and no
    // badge.
    val interactionSource = remember { MutableInteractionSource() }
    val backgroundColorResource = if (selectedPeriod == periodType) {
        colors.selectedPeriodBackgroundColor
    } else {
        colors.notSelectedPeriodBackgroundColor
    }
    val textColorResource = if (selectedPeriod == periodType) {
        colors.selectedPeriodTextColor
    } else {
        colors.notSelectedPeriodTextColor
    }
    val modifier = with(rowScope) { Modifier.weight(1f) }
        .background(backgroundColorResource, RoundedCornerShape(16.dp))
        .fillMaxSize()
    // The click is attached after weight, background and fillMaxSize, so the whole filled area
    // responds to taps.
    Box(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null
        ) { onPeriodSelected(periodType) },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.litres_subscription_landing_picker_one_month_title),
            color = textColorResource,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            style = LitresTextStyles.bodyL
        )
    }
}

/**
 * The defaults come from design-system colors read through this ColorScheme receiver. Text colors
 * swap with selection: contentPrimary on a contentOnAccent fill when selected, contentOnAccent
 * when not. Color.Unspecified leaves the unselected option without a fill of its own.
 */
@Composable
fun ColorScheme.newSubscriptionPlansSwitcherColors(
    borderColor: Color = contentGray2,
    selectedPeriodBackgroundColor: Color = contentOnAccent,
    notSelectedPeriodBackgroundColor: Color = Color.Unspecified,
    selectedPeriodTextColor: Color = contentPrimary,
    notSelectedPeriodTextColor: Color = contentOnAccent
): NewSubscriptionPlansSwitcherColors = NewSubscriptionPlansSwitcherColors(
    borderColor = borderColor,
    selectedPeriodBackgroundColor = selectedPeriodBackgroundColor,
    notSelectedPeriodBackgroundColor = notSelectedPeriodBackgroundColor,
    selectedPeriodTextColor = selectedPeriodTextColor,
    notSelectedPeriodTextColor = notSelectedPeriodTextColor
)
