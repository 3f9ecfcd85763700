/*
 * Renders one of two subscription screens for a navigation destination, picked by the mode fixed
 * at construction. The destination object is cast to the matching ComposeScreen type to get its
 * args, so a destination of the other type throws ClassCastException.
 */
package compose.navigation2

import androidx.compose.runtime.Composable
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.subsciption.unfreeze.presentation.UnfreezeSubscriptionScreen
import ru.calvovel.android.subscription.congratulation.presentation.LitresSubscriptionPurchaseUpsellScreen

// mode 0 shows the unfreeze screen, any other value the purchase upsell screen
internal class NavGraphContent(
    private val navigator: ComposeFeatureNavigator,
    private val mode: Int
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(screen: Any?) {
        when (mode) {
            // The navigator is the first argument here but the last one for the upsell screen.
            0 -> UnfreezeSubscriptionScreen(navigator, (screen as ComposeScreen.UnfreezeSubscription).args)
            else -> LitresSubscriptionPurchaseUpsellScreen(
                (screen as ComposeScreen.LitresSubscriptionPurchaseUpsell).args,
                navigator
            )
        }
    }
}
