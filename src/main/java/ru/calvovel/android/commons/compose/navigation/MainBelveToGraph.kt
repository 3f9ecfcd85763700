/*
 * Implements FeatureBelveToGraph by registering one composable destination on the supplied
 * builder.
 */
package ru.calvovel.android.commons.compose.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import ru.calvovel.android.core.navigator.ComposeScreen

class MainBelveToGraph : FeatureBelveToGraph{
    override fun declare(
        builder: NavGraphBuilder,
        composeFeatureNavigator: ComposeFeatureNavigator,
        activity: FragmentActivity
    ) {
        // The route is given as a type argument, so ComposeScreen.WebView must be serializable for
        // type-safe navigation to build and decode it.
        builder.composable<ComposeScreen.WebView>{

        }
    }
}
