/*
 * Registers the subscription-plan screen in a navigation graph, adding a route keyed by
 * ComposeScreen.ChooseSubscriptionPlan whose content is ComposeScreenHost, which is given the
 * feature navigator.
 */
package ru.calvovel.android.subscription.chooseplan.navigator

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.compose.navigation.FeatureBelveToGraph
import ru.calvovel.android.commons.compose.navigation.composableWithArgs
import ru.calvovel.android.core.models.chooseplan.ChooseSubscriptionPlanArgs
import ru.calvovel.android.core.navigator.ComposeScreen

class ChooseSubscriptionPlanNavGraph : FeatureBelveToGraph {

    override fun declare(
        builder: NavGraphBuilder,
        composeFeatureNavigator: ComposeFeatureNavigator,
        activity: FragmentActivity
    ) {
        // The route carries ChooseSubscriptionPlanArgs, so its nav type is registered for serialization
        builder.composableWithArgs<ComposeScreen.ChooseSubscriptionPlan, ChooseSubscriptionPlanArgs> {
            // The host gets the same navigator that was passed to declare, so the screen navigates
            // through it; the activity parameter is not used here.
            ComposeScreenHost(composeFeatureNavigator)
        }
    }
}
