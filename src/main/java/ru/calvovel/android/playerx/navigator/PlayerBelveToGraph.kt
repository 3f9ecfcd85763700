/*
 * Registers two navigation3 entries for the player feature. The player screen entry builds its
 * screen from three activity-scoped view models plus the shared feature navigator. The audiobook
 * update dialog entry uses that same navigator to leave when dismissed.
 */
package ru.calvovel.android.playerx.navigator

import androidx.fragment.app.FragmentActivity
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.playerx.ui.audiobookupdate.AudioBookUpdateDialog
import ru.calvovel.android.playerx.ui.player.PlayerXControlsViewModel
import ru.calvovel.android.playerx.ui.player.compose.PlayerScreen
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel
import ru.calvovel.android.playerx.ui.player.miniplayer.MiniPlayerViewModel

fun EntryProviderScope<NavKey>.playerNavGraph(composeFeatureNavigator: ComposeFeatureNavigator, activity: FragmentActivity) {
    entry<ComposeScreen.Player> {
        // View models are shared with the hosting activity
        val playerXControlsViewModel: PlayerXControlsViewModel = activity.getViewModel()

        val miniPlayerViewModel: MiniPlayerViewModel = activity.getViewModel()

        val playerViewModel: PlayerViewModel = activity.getViewModel()

        PlayerScreen(
            controlsViewModel = playerXControlsViewModel,
            miniPlayerViewModel = miniPlayerViewModel,
            playerViewModel = playerViewModel,
            composeNavigator = composeFeatureNavigator,
        )
    }
    // The entry carries "DialogScene" = true in its metadata, and the dialog's dismiss request
    // calls popBackStackOrClose on the navigator passed to playerNavGraph.
    entry<ComposeScreen.AudioBookUpdateDialog>(metadata = mapOf("DialogScene" to true)) {
        AudioBookUpdateDialog(
            onDismissRequest = composeFeatureNavigator::popBackStackOrClose,
        )
    }
}
