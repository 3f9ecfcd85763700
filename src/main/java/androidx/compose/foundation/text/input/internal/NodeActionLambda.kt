/*
 * A Function0 bound to a target object, with kind choosing the action. Branches focus a text field
 * or show its keyboard, compute a drawer threshold in pixels, return lazy values, adapters,
 * iterators or Koin parameters, flip a flag, navigate, or forward clicks to view models and
 * callbacks.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.animation.core.DispatchFunction13
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerThreshold
import androidx.compose.runtime.MutableState
import com.vk.id.VKID
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.banner.BannersView
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.subscription.unfreeze.UnfreezeSubscriptionArgs
import ru.calvovel.android.playerx.ui.player.compose.onSyncBookButtonClick
import ru.calvovel.android.playerx.ui.player.sync.viewmodel.PlayerSyncViewModel
import ru.calvovel.android.recommendationssurvey.presentation.models.RecommendationsSurveyScreenCallBacks
import ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook.NextBookInSeriesBlockViewModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel

/**
 * target must match the type that kind's branch casts to; any kind outside 0 to 10 falls into the
 * last branch.
 */
class NodeActionLambda(val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val node = target as TextFieldDecoratorModifierNode
                // A focused field only shows the keyboard, and never when read-only; an unfocused
                // field requests focus only if its focusable node is attached. Both paths return
                // true.
                if (node.hasFocus()) {
                    if (!node.readOnly) {
                        node.requireKeyboardController().show()
                    }
                } else {
                    val focusableNode = node.focusableNode
                    if (focusableNode.isAttached) {
                        focusableNode.requestFocus()
                    }
                }
                true
            }
            1 -> {
                val state = target as DrawerState
                // Converts DrawerThreshold from Dp to pixels using the drawer's own density.
                with(state.requireDensity()) { DrawerThreshold.toPx() }
            }
            2 -> {
                VKID.provideLazyValue(target as VKID)
            }
            3 -> {
                (target as DoubleArray).iterator()
            }
            4 -> {
                (target as MutableState<Boolean>).value = true
                Unit
            }
            5 -> {
                BannersView.createBannerAdapter(target as BannersView)
            }
            6 -> {
                val navigator = target as ComposeFeatureNavigator
                // Leaves the current screen first, then opens the external destination.
                navigator.popBackStackOrClose()
                navigator.showExternal(DispatchFunction13(8))
                Unit
            }
            7 -> {
                onSyncBookButtonClick(target as PlayerSyncViewModel)
            }
            8 -> {
                (target as RecommendationsSurveyScreenCallBacks).onPrevClick()
                Unit
            }
            9 -> {
                (target as NextBookInSeriesBlockViewModel).handleOpenOrPlayBook(true)
                Unit
            }
            10 -> {
                // Wraps the args as Koin parameters for injection.
                parametersOf(target as UnfreezeSubscriptionArgs)
            }

            else -> {
                val subscriptionPlanItem = target as SubscriptionPlanUiModel
                // The safe call makes a missing listener a no-op; the item passes itself to its
                // own listener.
                subscriptionPlanItem.onClickListener?.invoke(subscriptionPlanItem)
                Unit
            }
        }
    }
}
