/*
 * Registers the achievements screen as a dialog destination in a Compose navigation graph, drawn
 * by AchievementsFakedoorScreen with the shared feature navigator.
 */
package ru.calvovel.android.follows.navigator

import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.compose.navigation.FeatureBelveToGraph
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.follows.ui.screens.AchievementsFakedoorScreen

class AchievementsNavGraph : FeatureBelveToGraph {
    override fun declare(
        builder: NavGraphBuilder,
        composeFeatureNavigator: ComposeFeatureNavigator,
        activity: FragmentActivity
    ) {
        with(builder) {
            // The destination is keyed by the ComposeScreen.Achievements type, and default
            // DialogProperties let a back press or an outside tap dismiss it.
            dialog<ComposeScreen.Achievements>(dialogProperties = DialogProperties()) {
                AchievementsFakedoorScreen(composeFeatureNavigator)
            }
        }
    }
}
