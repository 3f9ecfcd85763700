/*
 * Shows subscription plan cards side by side on tablets and stacked on phones, with each card
 * drawn by SubscriptionPlanItemView. The same isTablet flag picks the container and is also passed
 * down to every card, so each card can match the layout. Two previews render stub plans in each
 * mode.
 */
package ru.calvovel.android.subscription.ui.adapters.plans.compose.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel

/**
 * Draws one card per element of plans, in list order; an empty list gives an empty Row or Column.
 */
@Composable
fun SubscriptionPlansListView(
    isTablet: Boolean,
    plans: List<SubscriptionPlanUiModel>
) {
    if (isTablet) {
        // Setting the height to IntrinsicSize.Max makes the row as tall as its tallest card's
        // intrinsic height, so the cards share one bounded height instead of each measuring
        // freely.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.height(IntrinsicSize.Max)
        ) {
            plans.forEach {
                // weight(1f) on every card splits the row width equally, so three plans in an
                // 800dp row get about a third each. The padding sits inside each share, so
                // neighbouring cards are 16dp apart.
                SubscriptionPlanItemView(
                    isTablet = isTablet,
                    subscriptionPlanUiModel = it,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp, vertical = 0.dp)
                )
            }
        }
    } else {
        // The phone layout has no weights, so the column is only as tall as its cards.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            plans.forEach {
                // Each card takes the full column width, and the 8dp vertical padding on both
                // sides leaves 16dp between neighbouring cards.
                SubscriptionPlanItemView(
                    isTablet = isTablet,
                    subscriptionPlanUiModel = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = 8.dp)
                )
            }
        }
    }
}

/**
 * Phone preview with two plans: the default stub and a non-highlighted annual one at 599.
 */
@Preview(showBackground = false)
@Composable
fun SubscriptionPlansListViewPreview() {
    SubscriptionPlansListView(isTablet = false,
        plans = listOf(
            SubscriptionPlanUiModel.subscriptionPlanUiModelStub,
            SubscriptionPlanUiModel.subscriptionPlanUiModelStub.copy(
                type = SubscriptionPlanUiType.subscriptionMaxStub,
                periodUiType = SubscriptionPlanPeriodUiType.ANNUAL,
                price = 599f,
                oldPrice = 599f,
                isHighlighted = false
            )
        )
    )
}

/**
 * Tablet preview at 800dp wide with three plans: a monthly base plan, the annual default stub and
 * a non-highlighted annual max plan.
 */
@Preview(showBackground = false, device = "id:pixel_tablet", widthDp = 800)
@Composable
fun SubscriptionPlansListViewTabletPreview() {
    SubscriptionPlansListView(isTablet = true,
        plans = listOf(
            SubscriptionPlanUiModel.subscriptionPlanUiModelStub.copy(
                type = SubscriptionPlanUiType.subscriptionBaseStub,
                periodUiType = SubscriptionPlanPeriodUiType.MONTHLY,
                price = 249f,
                oldPrice = 249f
            ),
            SubscriptionPlanUiModel.subscriptionPlanUiModelStub.copy(
                periodUiType = SubscriptionPlanPeriodUiType.ANNUAL,
            ),
            SubscriptionPlanUiModel.subscriptionPlanUiModelStub.copy(
                type = SubscriptionPlanUiType.subscriptionMaxStub,
                periodUiType = SubscriptionPlanPeriodUiType.ANNUAL,
                price = 599f,
                oldPrice = 599f,
                isHighlighted = false
            )
        )
    )
}
