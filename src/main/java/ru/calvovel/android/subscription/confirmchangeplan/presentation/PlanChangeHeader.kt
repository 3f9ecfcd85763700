/*
 * Composables for the header of the plan-change confirmation, a centered title followed by
 * description lines chosen from the change flags, plus a loading variant that shows shimmer bars
 * in place of the descriptions. Both header variants begin with PlanChangeTitle and a 16dp spacer,
 * so the title keeps the same position when loading content is replaced.
 */
package ru.calvovel.android.subscription.confirmchangeplan.presentation

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.shimmerBrush
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
fun ColumnScope.PlanChangeHeader(
    @StringRes titleRes: Int,
    isInstantChange: Boolean,
    isAutorenewalEnabled: Boolean,
    isMonthsAdded: Boolean,
) {
    PlanChangeTitle(titleRes)
    LitresSpacer(16.dp)

    // A non-instant change always shows one generic description. An instant change puts the
    // autorenewal notice first only when autorenewal is off, then adds either one months-added
    // line or two lines (billing and return, then kept access). For example, instant with
    // autorenewal off and no months added gives three lines.
    val descriptions = if (!isInstantChange) {
        listOf(R.string.change_subscription_plan_confirm_change_description)
    } else {
        buildList {
            if (!isAutorenewalEnabled) {
                add(R.string.instant_plan_change_autorenewal_will_turn_on)
            }

            if (isMonthsAdded) {
                add(R.string.instant_plan_change_will_bill_and_add_months)
            } else {
                add(R.string.instant_plan_change_will_bill_and_return)
                add(R.string.instant_plan_change_wll_keep_access)
            }
        }
    }

    // The spacer goes only before the second and later items, so a single description gets no
    // extra gap and there is never a trailing gap.
    descriptions.forEachIndexed { index, description ->
        if (index > 0) {
            LitresSpacer(16.dp)
        }
        PlanChangeDescriptionText(description)
    }
}

/**
 * The three 20dp bars narrow from full width to 256dp and then 200dp, and a 48dp-high block
 * follows after a 32dp gap.
 */
@Composable
fun ColumnScope.PlanChangeLoadingHeader(
    @StringRes titleRes: Int,
) {
    PlanChangeTitle(titleRes)
    LitresSpacer(16.dp)
    // Shimmer placeholders for the description lines and the button
    Box(
        modifier = Modifier
            .background(
                brush = shimmerBrush(true, 800),
                shape = RoundedCornerShape(12.dp),
            )
            .fillMaxWidth()
            .height(20.dp),
    )
    LitresSpacer(6.dp)
    Box(
        modifier = Modifier
            .background(
                brush = shimmerBrush(true, 800),
                shape = RoundedCornerShape(12.dp),
            )
            .width(256.dp)
            .height(20.dp),
    )
    LitresSpacer(6.dp)
    Box(
        modifier = Modifier
            .background(
                brush = shimmerBrush(true, 800),
                shape = RoundedCornerShape(12.dp),
            )
            .width(200.dp)
            .height(20.dp),
    )
    LitresSpacer(32.dp)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .nonChangingShimmer(16f),
    )
}

/**
 * Uses the same 8dp horizontal padding and centered alignment as the title, so both wrap to the
 * same width.
 */
@Composable
fun PlanChangeDescriptionText(@StringRes textRes: Int) {
    val text = stringResource(textRes)
    Text(
        modifier = Modifier.padding(horizontal = 8.dp),
        text = text,
        textAlign = TextAlign.Center,
        style = LitresTextStyles.bodyM,
        color = MaterialTheme.colorScheme.contentPrimary,
    )
}

@Composable
fun PlanChangeTitle(@StringRes titleRes: Int) {
    // The string for titleRes is resolved first and passed as the format argument of the fixed
    // confirm-change title template, so titleRes supplies only part of the title.
    val title = stringResource(
        R.string.change_subscription_plan_confirm_change_title,
        stringResource(titleRes),
    )
    Text(
        modifier = Modifier.padding(horizontal = 8.dp),
        text = title,
        textAlign = TextAlign.Center,
        style = LitresTextStyles.title1,
        color = MaterialTheme.colorScheme.contentPrimary,
    )
}
