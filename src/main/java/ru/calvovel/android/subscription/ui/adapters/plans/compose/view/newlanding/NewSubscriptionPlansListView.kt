/*
 * Lays out the given plans as a vertical stack of NewSubscriptionPlanItemView cards in list order.
 * Each card is composed with LocalLightStatus set to true. An empty list gives an empty column.
 */
package ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.LocalLightStatus
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel

@Composable
fun NewSubscriptionPlansListView(plans: List<SubscriptionPlanUiModel>, isSelectable: Boolean) {
    // widthIn comes before fillMaxWidth, so the column fills the available width but stops at
    // 322dp. A parent 400dp wide gives a column 322dp wide.
    Column(
        modifier = Modifier
            .widthIn(max = 322.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        plans.forEach { plan ->
            CompositionLocalProvider(LocalLightStatus provides true) {
                // isSelectable is passed on as showIntroductoryPeriod, so selectable lists also
                // show each plan's introductory period.
                NewSubscriptionPlanItemView(item = plan, showIntroductoryPeriod = isSelectable)
            }
        }
    }
}
