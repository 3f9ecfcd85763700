/*
 * Renders a row of tappable subscription-period labels inside a rounded outline. The selected
 * label gets a filled background, and a discount badge appears on any period that has a discount.
 * The outline is a separate Box drawn behind the Row. The Row reports its measured pixel size
 * through onGloballyPositioned into remembered state, and the next composition sizes the outline
 * from that state via pxToDp. isNarrow switches between two layouts: labels that wrap their text,
 * or labels that share the row width equally. Selection is not stored here, so the caller must
 * feed the new type from onSwitchedPeriodType back into selectedPeriodType.
 */
package ru.calvovel.android.subscription.ui.adapters.plans.compose.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.contentOnAccentInverse
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.common.presentation.compose.view.DiscountBadgeView
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType

/**
 * Composable only because it reads LocalDensity from the current composition; for example, 300 px
 * at density 2.0 gives 150.dp.
 */
@Composable
fun pxToDp(px: Int): Dp = with(LocalDensity.current) { px.toDp() }

@Composable
fun SubscriptionPlansSwitcherView(
    isNarrow: Boolean,
    selectedPeriodType: SubscriptionPlanPeriodUiType,
    subscriptionPlanPeriodUiModels: List<SubscriptionPlanPeriodUiModel>,
    onSwitchedPeriodType: (SubscriptionPlanPeriodUiType) -> Unit,
) {
    // Last measured Row size in pixels, starting at 0, so the first frame draws an 8.dp square
    // outline (two paddings of 4.dp) until measurement recomposes it.
    var rowWidth by remember { mutableIntStateOf(0) }
    var rowHeight by remember { mutableIntStateOf(0) }
    // Serves as the outer vertical padding and as the gap between the outline and the labels.
    val padding = 4.dp
    Box(
        modifier = (if (isNarrow) Modifier.fillMaxWidth() else Modifier)
            .padding(horizontal = 10.dp, vertical = padding)
    ) {
        val innerPadding = padding
        // Outline sized to the measured row plus the inner padding on both sides
        Box(
            modifier = Modifier
                .size(
                    width = innerPadding * 2 + pxToDp(rowWidth),
                    height = innerPadding * 2 + pxToDp(rowHeight)
                )
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.contentPrimary,
                    shape = RoundedCornerShape(20)
                )
                .align(Alignment.Center)
        )
        // onGloballyPositioned comes after the horizontal padding, so it reports the size without
        // that padding. The outline adds 2×innerPadding back, matching the padded row horizontally
        // and reaching innerPadding above and below it. For example, 200×32 px at density 2
        // becomes an outline of 108×24 dp.
        Row(
            modifier = (if (!isNarrow) Modifier.fillMaxWidth() else Modifier)
                .align(Alignment.Center)
                .padding(horizontal = innerPadding)
                .onGloballyPositioned { coordinates ->
                    rowWidth = coordinates.size.width
                    // Writing state from layout triggers another composition, but writing an
                    // unchanged Int does not invalidate, so this settles once the size stops
                    // changing.
                    rowHeight = coordinates.size.height
                }
        ) {
            // Destructuring relies on the model's component order, period type first and discount
            // flag second. Cells follow list order, and a duplicate period type would render twice
            // with both copies highlighted.
            for ((periodType, hasDiscount) in subscriptionPlanPeriodUiModels) {
                // In wide mode every cell gets weight 1f, so two periods each take half the row;
                // narrow cells wrap their label.
                Box(
                    modifier = if (isNarrow) Modifier else Modifier.weight(1f)
                ) {
                    Text(
                        text = stringResource(periodType.titleStringRes),
                        color = if (selectedPeriodType == periodType) {
                            MaterialTheme.colorScheme.contentOnAccentInverse
                        } else {
                            MaterialTheme.colorScheme.contentPrimary
                        },
                        style = LitresTextStyles.capture.copy(fontWeight = FontWeight.Medium),
                        textAlign = TextAlign.Center,
                        modifier = (if (isNarrow) Modifier else Modifier.fillMaxWidth())
                            .background(
                                color = if (selectedPeriodType == periodType) {
                                    MaterialTheme.colorScheme.contentPrimary
                                } else {
                                    Color.Unspecified
                                },
                                shape = RoundedCornerShape(40)
                            )
                            .padding(8.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // This fires even for the already selected type, and the highlight
                                // moves only when the caller recomposes with a new
                                // selectedPeriodType.
                                onSwitchedPeriodType(periodType)
                            }
                    )
                    // The badge is pinned to the cell's top end, then shifted 12.dp right and 4.dp
                    // up so it overhangs the cell. absoluteOffset ignores layout direction, so it
                    // shifts right in RTL too.
                    if (hasDiscount) {
                        DiscountBadgeView(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .absoluteOffset(x = 12.dp, y = (-4).dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Narrow layout at a fixed 300.dp width, with annual selected and a badge on monthly.
 */
@Preview(showBackground = true, widthDp = 300)
@Composable
fun SubscriptionPlansSwitcherViewNarrowPreview() {
    PreviewLitresTheme {
        SubscriptionPlansSwitcherView(
            isNarrow = true,
            selectedPeriodType = SubscriptionPlanPeriodUiType.ANNUAL,
            onSwitchedPeriodType = {},
            subscriptionPlanPeriodUiModels = listOf(
                SubscriptionPlanPeriodUiModel(
                    SubscriptionPlanPeriodUiType.ANNUAL,
                    false,
                ),
                SubscriptionPlanPeriodUiModel(
                    SubscriptionPlanPeriodUiType.MONTHLY,
                    true
                )
            )
        )
    }
}

/**
 * Wide layout with equal-weight cells at the preview's default width, using the same two periods.
 */
@Preview(showBackground = true)
@Composable
fun SubscriptionPlansSwitcherViewPreview() {
    PreviewLitresTheme {
        SubscriptionPlansSwitcherView(
            isNarrow = false,
            selectedPeriodType = SubscriptionPlanPeriodUiType.ANNUAL,
            onSwitchedPeriodType = {},
            subscriptionPlanPeriodUiModels = listOf(
                SubscriptionPlanPeriodUiModel(
                    SubscriptionPlanPeriodUiType.ANNUAL,
                    false,
                ),
                SubscriptionPlanPeriodUiModel(
                    SubscriptionPlanPeriodUiType.MONTHLY,
                    true
                )
            )
        )
    }
}

/**
 * The tablet preview shows the periods sharing the full width equally.
 */
@Preview(showBackground = true)
@Composable
fun SubscriptionPlansSwitcherViewTabletPreview() {
    PreviewLitresTheme {
        SubscriptionPlansSwitcherView(
            isNarrow = false,
            selectedPeriodType = SubscriptionPlanPeriodUiType.ANNUAL,
            onSwitchedPeriodType = {},
            subscriptionPlanPeriodUiModels = listOf(
                SubscriptionPlanPeriodUiModel(
                    SubscriptionPlanPeriodUiType.ANNUAL,
                    false,
                ),
                SubscriptionPlanPeriodUiModel(
                    SubscriptionPlanPeriodUiType.MONTHLY,
                    true
                )
            )
        )
    }
}
