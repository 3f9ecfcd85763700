/*
 * Registers the subscription upsell screen in the navigation graph under the typed route
 * ComposeScreen.SubscriptionUpsell and picks the destination kind from the activity's display
 * breakpoint. Phones get a full-screen composable destination. Other breakpoints get a dialog that
 * closes on back press but not on a tap outside it. Both variants decode the route from the back
 * stack entry and render the same SubscriptionUpsellScreen with the feature navigator.
 */
package ru.calvovel.android.features.subscriptionupsell.navigator

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.toRoute
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.compose.navigation.FeatureBelveToGraph
import ru.calvovel.android.commons.compose.navigation.KotlinSerializableNavType
import ru.calvovel.android.commons.extensions.displayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.core.navigator.ComposeScreen
import kotlin.reflect.typeOf

class SubscriptionUpsellNavGraph : FeatureBelveToGraph {

    override fun declare(
        builder: NavGraphBuilder,
        composeFeatureNavigator: ComposeFeatureNavigator,
        activity: FragmentActivity,
    ) {
        // Both branches use this lambda, so either destination shows identical content.
        val content: @Composable (ComposeScreen.SubscriptionUpsell) -> Unit = { route ->
            SubscriptionUpsellScreen(
                route = route,
                composeFeatureNavigator = composeFeatureNavigator
            )
        }
        val deepLinks = emptyList<NavDeepLink>()

        // Route arguments of type Boolean are decoded through a nav type built from the kotlinx
        // serializer, which is non-nullable because Boolean is not marked nullable.
        val type = typeOf<Boolean>()
        // serializer(type) returns a serializer typed for Any?, so it has to be cast to Boolean.
        @Suppress("UNCHECKED_CAST")
        val serializer = serializer(type) as KSerializer<Boolean>
        val typeMap = mapOf(type to KotlinSerializableNavType(serializer, type.isMarkedNullable))

        // Phones get a full screen destination, larger displays a dialog
        if (activity.displayBreakpoint == DisplayBreakpoint.PHONE) {
            builder.composable<ComposeScreen.SubscriptionUpsell>(
                typeMap = typeMap,
                deepLinks = deepLinks
            ) { backStackEntry ->
                content(backStackEntry.toRoute<ComposeScreen.SubscriptionUpsell>())
            }
            // Returning here registers the route only once, never as both a composable and a
            // dialog.
            return
        }
        builder.dialog<ComposeScreen.SubscriptionUpsell>(
            typeMap = typeMap,
            deepLinks = deepLinks,
            dialogProperties = DialogProperties(true, false)
        ) { backStackEntry ->
            content(backStackEntry.toRoute<ComposeScreen.SubscriptionUpsell>())
        }
    }

}
