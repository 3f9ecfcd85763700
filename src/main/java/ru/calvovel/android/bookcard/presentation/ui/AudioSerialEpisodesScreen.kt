/*
 * Shows the episode list of an audio serial inside the shared chapters screen layout. The view
 * model is built by Koin from the screen arguments. Its state is collected with lifecycle
 * awareness, starting from a Loading value. The callbacks pass sorting-menu, sort-type and
 * comments actions to the view model, and the back action to the navigator. The header episode
 * count comes from the arguments, not from loaded content, so it appears during loading too.
 */
package ru.calvovel.android.bookcard.presentation.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.bookcard.presentation.AudioSerialEpisodesUiState
import ru.calvovel.android.bookcard.presentation.AudioSerialEpisodesViewModel
import ru.calvovel.android.bookcard.presentation.ui.compose.ArtChaptersScreen
import ru.calvovel.android.bookcard.presentation.ui.compose.ArtChaptersScreenCallbacks
import ru.calvovel.android.bookcard.presentation.ui.compose.ArtChaptersScreenState
import ru.calvovel.android.bookcard.presentation.ui.compose.AudioSerialEpisode
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.strings.R

@Composable
internal fun AudioSerialEpisodesScreen(
    args: ComposeScreen.AudioSerialEpisodes,
    composeNavigator: ComposeFeatureNavigator,
    model: AudioSerialEpisodesViewModel = koinViewModel { parametersOf(args) },
) {
    // The initial Loading value lets the first frame render a loading state before the flow emits
    // anything.
    val uiState by model.uiState.collectAsStateWithLifecycle(AudioSerialEpisodesUiState.Loading())
    // This is null for every state other than Content, so the comments count becomes null and the
    // sorting menu stays hidden (false).
    val content = uiState as? AudioSerialEpisodesUiState.Content
    // Keyed on the navigator and the model, so ArtChaptersScreen gets the same callbacks instance
    // across recompositions unless one of them changes.
    val callbacks = remember(composeNavigator, model) {
        ArtChaptersScreenCallbacks(
            model::updateIsSortingMenuVisible,
            model::updateSortingType,
            model::onCommentsClick,
            composeNavigator::popBackStackOrClose,
        )
    }
    // Episode list items, rebuilt only when the loaded content changes
    val episodesContent: LazyListScope.() -> Unit = remember(content) {
        {
            // While content is null, for example during Loading, the lambda adds no items, so the
            // list is empty.
            if (content != null) {
                items(content.content) { episode -> AudioSerialEpisode(episode) }
            }
        }
    }
    // Sorting label and order come from uiState itself, so they exist in every state; the loading
    // flag is true only for the Loading state.
    ArtChaptersScreen(
        ArtChaptersScreenState(
            pluralStringResource(
                id = R.plurals.book_card_audio_serial_episodes_count,
                count = args.episodesCount,
                formatArgs = *arrayOf(args.episodesCount)
            ),
            stringResource(uiState.sortingType.order.label),
            content?.commentsCount,
            uiState.sortingType.order,
            content?.isSortingMenuVisible == true,
            uiState is AudioSerialEpisodesUiState.Loading,
        ),
        callbacks,
        episodesContent,
    )
}
