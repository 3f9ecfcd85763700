/*
 * Shows subscription plans as a selectable list: side by side in a Row when isHorizontal is true,
 * stacked in a Column otherwise. Each plan is drawn by SubscriptionPlanSelectableView, marked
 * selected when it equals the current value of selectedPlan, so updating that state redraws the
 * marks. Taps go straight to onSelected, and the caller owns the selection. Two previews show one
 * stub plan in each orientation.
 */
package ru.calvovel.android.subscription.chooseplan.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel

@Composable
fun SubscriptionPlansChooserListView(
    isHorizontal: Boolean,
    plans: ImmutableList<SubscriptionPlanUiModel>,
    selectedPlan: State<SubscriptionPlanUiModel>,
    onSelected: (SubscriptionPlanUiModel) -> Unit,
    modifier: Modifier = Modifier
) {
    if (isHorizontal) {
        // IntrinsicSize.Max makes the Row as tall as its tallest plan, so equal-weight items can
        // line up in height.
        Row(
            modifier = modifier
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            plans.forEach { model ->
                val plansModifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp)
                    .selectableGroup()
                // Reading selectedPlan.value here subscribes this scope to the state. Selection is
                // decided by equality of whole models, not by identity or type.
                SubscriptionPlanSelectableView(model == selectedPlan.value, plansModifier, model, true, onSelected)
            }
        }
    } else {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            plans.forEach { model ->
                key(model.subscriptionType) {
                    val plansModifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .selectableGroup()
                    SubscriptionPlanSelectableView(model == selectedPlan.value, plansModifier, model, false, onSelected)
                }
            }
        }
    }
}

@Preview
@Composable
fun SubscriptionPlansChooserListViewPhonePreview() {
    val model = SubscriptionPlanUiModel.subscriptionPlanUiModelStub
    LitresTheme {
        SubscriptionPlansChooserListView(
            isHorizontal = false,
            plans = persistentListOf(model),
            selectedPlan = remember { mutableStateOf(model) },
            onSelected = {}
        )
    }
}

@Preview(showBackground = true, widthDp = 800, device = "id:pixel_tablet")
@Composable
fun SubscriptionPlansChooserListViewTabletPreview() {
    // copy keeps the stub's other fields and overrides the plan type, period and both discounted
    // prices.
    val model = SubscriptionPlanUiModel.subscriptionPlanUiModelStub.copy(
        planType = SubscriptionPlanUiType.subscriptionBookshelfStub,
        period = SubscriptionPlanPeriodUiType.ANNUAL,
        priceAfterRegularDiscount = 499f,
        priceAfterDiscount = 499f
    )
    LitresTheme {
        SubscriptionPlansChooserListView(
            isHorizontal = true,
            plans = persistentListOf(model),
            selectedPlan = remember { mutableStateOf(model) },
            onSelected = {}
        )
    }
}
