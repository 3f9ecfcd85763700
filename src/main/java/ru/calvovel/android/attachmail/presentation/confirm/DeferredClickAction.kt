/*
 * Packs a callback and its two inputs into one invokable object. invoke picks the action by kind
 * and casts target and argument to the types that action needs.
 */
package ru.calvovel.android.attachmail.presentation.confirm

import android.content.Context
import ru.calvovel.android.audioserialupsell.presentation.AudioSerialEpisodeUpsellViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.prolong.dialog.entity.BookProlongOperatorSubscription
import ru.calvovel.android.subscription.prolong.dialog.presentation.ProlongOperatorSubscriptionFragment

// Several unrelated click callbacks, selected by kind
class DeferredClickAction(val kind: Int, val target: Any, val argument: Any) : () -> Unit {

    /**
     * Fixes kind at 2, which invoke handles in its else branch.
     */
    constructor(viewModel: AudioSerialEpisodeUpsellViewModel, navigator: ComposeFeatureNavigator) : this(
        kind = 2,
        target = navigator,
        argument = viewModel
    )

    override fun invoke(): Unit = when(kind) {
        // Kind 0 expects a ComposeFeatureNavigator target and a Context argument; any other types
        // throw ClassCastException here.
        0 -> {
            target as ComposeFeatureNavigator
            val context = argument as Context
            target.show(ComposeScreen.Support(context.getString(R.string.change_pass_label)))
            Unit
        }
        1 -> (target as ProlongOperatorSubscriptionFragment).setDefaultCover(argument as BookProlongOperatorSubscription)
        else -> {
            val viewModel = argument as AudioSerialEpisodeUpsellViewModel
            target as ComposeFeatureNavigator

            viewModel.onListenNextAvailableEpisodeClick()
            target.popBackStackOrClose()
        }
    }
}
