/*
 * Registers the ComposeScreen.Wink destination on a navigation graph builder and picks how it is
 * shown from the activity's display breakpoint: a regular composable destination on phones and a
 * dialog on any other breakpoint. Both branches share one content lambda, an empty deep-link list
 * and one type map. In each branch the route object is rebuilt from the back-stack entry with
 * toRoute and passed to WinkScreen along with the feature navigator.
 */
package ru.calvovel.android.features.wink.navigator

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.toRoute
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.compose.navigation.FeatureBelveToGraph
import ru.calvovel.android.commons.compose.navigation.KotlinSerializableNavType
import ru.calvovel.android.commons.extensions.displayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.features.wink.ui.WinkScreen

class WinkNavGraph : FeatureBelveToGraph {
    override fun declare(
        builder: NavGraphBuilder,
        composeFeatureNavigator: ComposeFeatureNavigator,
        activity: FragmentActivity
    ) {
        // Defined once so that the phone and dialog branches render exactly the same screen for
        // the decoded route.
        val content: @Composable (ComposeScreen.Wink) -> Unit = { screen ->
            WinkScreen(screen = screen, composeNavigator = composeFeatureNavigator)
        }
        val deepLinks = emptyList<NavDeepLink>()
        // The type map tells the navigation library how to encode a Boolean route argument.
        // serializer(argumentType) looks up the kotlinx.serialization serializer at runtime and
        // returns KSerializer<Any?>, hence the unchecked cast. typeOf<Boolean>() is not marked
        // nullable, so false is passed as the nullability flag.
        val argumentType = typeOf<Boolean>()
        @Suppress("UNCHECKED_CAST")
        val typeMap: Map<KType, NavType<*>> = mapOf(
            argumentType to KotlinSerializableNavType(
                serializer(argumentType) as KSerializer<Boolean>,
                argumentType.isMarkedNullable,
            )
        )

        // Phones get a regular destination, larger displays show the screen as a dialog
        if (activity.displayBreakpoint == DisplayBreakpoint.PHONE) {
            builder.composable<ComposeScreen.Wink>(
                typeMap = typeMap,
                deepLinks = deepLinks,
            ) { backStackEntry ->
                content(backStackEntry.toRoute<ComposeScreen.Wink>())
            }
            // Returning here means only one of the two registrations runs for a given activity.
            return
        }
        // A back press closes the dialog, but a tap outside it does not.
        builder.dialog<ComposeScreen.Wink>(
            typeMap = typeMap,
            deepLinks = deepLinks,
            dialogProperties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false),
        ) { backStackEntry ->
            content(backStackEntry.toRoute<ComposeScreen.Wink>())
        }
    }
}
