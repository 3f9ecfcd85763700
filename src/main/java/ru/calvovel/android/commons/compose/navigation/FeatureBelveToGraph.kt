/*
 * Contract for adding destinations to a NavGraphBuilder, with a ComposeFeatureNavigator and
 * hosting FragmentActivity available.
 */
package ru.calvovel.android.commons.compose.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder

interface FeatureBelveToGraph{
    fun declare(
        builder: NavGraphBuilder,
        composeFeatureNavigator: ComposeFeatureNavigator,
        activity: FragmentActivity
    )
}
