/*
 * Implements several three-argument composable lambdas in one class, with kind choosing the body
 * and target supplying the captured value. Kind 0 forwards a triple's parts to a five-argument
 * composable. Kind 1 shows the subscription plan change confirmation screen, and every other kind
 * renders two texts inside a column. Arguments are cast unchecked, so a mismatched type throws
 * ClassCastException.
 */
package androidx.compose.runtime

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.callComposable
import kotlin.Triple
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.confirmchangeplan.presentation.ConfirmChangeSubscriptionPlanScreen
import ru.calvovel.android.subscription.congratulation.presentation.PurchaseCongratulationCallbacks

// Several three-argument composable lambdas merged into one class; [kind] selects the body.
class TargetSwitchFunction3(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?, Any?, Any?) -> Unit {
    operator override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit {
        when (kind) {
            0 -> {
                val cb = target as (Any?, Any?, Any?, Composer, Int) -> Unit
                val triple = p1 as Triple<Any?, Any?, Any?>
                // The triple from p1 becomes the first three arguments, p2 the composer and a
                // constant 0 the final Int; p3 is not passed on.
                cb(triple.first, triple.second, triple.third, p2 as Composer, 0)
            }
            1 -> {
                val navigator = target as ComposeFeatureNavigator
                val screen = p1 as ComposeScreen.ConfirmChangeSubscriptionPlan
                // Passes the screen's arguments and the captured navigator to the screen
                // composable.
                callComposable(p2 as Composer, p3 as Int) { ConfirmChangeSubscriptionPlanScreen(screen.args, navigator) }
            }
            else -> {
                val callbacks = target as PurchaseCongratulationCallbacks
                val advantages = p1 as ColumnScope
                // Renders a body-styled description, then an 8 dp spacer from the column scope,
                // then a link-colored text whose click calls the callbacks' how-to-use handler.
                callComposable(p2 as Composer, p3 as Int) {
                Text(
                    stringResource(ru.calvovel.android.strings.R.string.cashback_advantage_description),
                    style = LitresTextStyles.bodyM
                )
                with(advantages) { LitresSpacer(8.dp) }
                Text(
                    stringResource(ru.calvovel.android.strings.R.string.subscription_paper_offer_link),
                    modifier = Modifier.clickable(onClick = callbacks.onHowToUseClick),
                    color = MaterialTheme.colorScheme.accentBlueContent,
                    style = LitresTextStyles.bodyM
                )
                }
            }
        }
    }
}
