package ru.calvovel.android.audioserialupsell.navigator

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import prolong.ProlongDeferredAction
import ru.calvovel.android.audioserialupsell.domain.model.AudioSerialEpisodeUpsellDirection
import ru.calvovel.android.audioserialupsell.presentation.AudioSerialEpisodeUpsellViewModel
import ru.calvovel.android.audioserialupsell.presentation.compose.AudioSerialEpisodeUpsellScreen
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

/**
 * Registers the episode upsell entry; the "DialogScene" metadata marks it to be shown as a dialog
 * rather than a full screen.
 */
fun EntryProviderScope<NavKey>.audioSerialEpisodeUpsellNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // Shown as a dialog scene
    entry<ComposeScreen.AudioSerialEpisodeUpsell>(
        metadata = mapOf("DialogScene" to true),
    ) { screen ->
        val direction = if (screen.isBackwardDirection) {
            AudioSerialEpisodeUpsellDirection.PREVIOUS
        } else {
            AudioSerialEpisodeUpsellDirection.NEXT
        }
        // The art id, the chapter id and the direction are passed as Koin parameters, so the view
        // model is built for this entry's episode and direction.
        val viewModel = koinViewModel<AudioSerialEpisodeUpsellViewModel>(
            parameters = { parametersOf(screen.artId, screen.fromChapterId, direction) },
        )
        // Resolved here so the buy action gets the app navigator after this dialog has closed.
        val appNavigator = koinInject<AppNavigator>()
        // The buy action closes this dialog back to the player before it opens the book card, so
        // the card lands on the back stack instead of under the dialog.
        AudioSerialEpisodeUpsellScreen(
            viewModel = viewModel,
            onCloseRequest = composeFeatureNavigator::popBackStackOrClose,
            onBuyClick = ProlongDeferredAction(1, screen, composeFeatureNavigator, appNavigator),
            onListenNextClick = {
                viewModel.onListenNextAvailableEpisodeClick()
                composeFeatureNavigator.popBackStackOrClose()
            },
        )
    }
}
