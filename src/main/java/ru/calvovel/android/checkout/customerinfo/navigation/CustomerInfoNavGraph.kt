/*
 * Adds the customer info destination to a navigation graph, showing CustomerInfoFragment's Content
 * with the typed arguments decoded from the route.
 */
package ru.calvovel.android.checkout.customerinfo.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.compose.navigation.FeatureBelveToGraph
import ru.calvovel.android.commons.compose.navigation.composableWithArgs
import ru.calvovel.android.core.models.purchase.CustomerInfoArgs
import ru.calvovel.android.core.navigator.ComposeScreen

class CustomerInfoNavGraph : FeatureBelveToGraph {
    override fun declare(builder: NavGraphBuilder, composeFeatureNavigator: ComposeFeatureNavigator, activity: FragmentActivity) {
        // The argument type is nullable, so Content must cope with a route that carries no
        // CustomerInfoArgs; the navigator is passed in when the screen is built.
        builder.composableWithArgs<ComposeScreen.CustomerInfo, CustomerInfoArgs?> { args ->
            CustomerInfoFragment(composeFeatureNavigator).Content(false, args)
        }
    }
}
