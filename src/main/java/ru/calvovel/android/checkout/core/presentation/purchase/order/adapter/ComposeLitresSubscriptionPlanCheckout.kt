package ru.calvovel.android.checkout.core.presentation.purchase.order.adapter

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.subscription.litres.presentation.compose.view.LitresSubscriptionPlanView
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType

/**
 * The plan chip of the checkout's subscription row (a ComposeView inside a RecyclerView item,
 * hence its own theme).
 */
@Composable
fun ComposeLitresSubscriptionPlanCheckout(
    modifier: Modifier = Modifier,
    subscriptionType: SubscriptionPlanUiType
) {
    LitresTheme {
        Box(modifier = modifier) {
            LitresSubscriptionPlanView(with(SubscriptionPlanUiType) { subscriptionType.getChipTypeFromPlanUiType() })
        }
    }
}
