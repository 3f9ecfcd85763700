/*
 * Connects the chapter-chooser bottom sheet to its view model and navigator and passes the result
 * to the layout. It builds the callbacks, collects one-off view model events to close the sheet,
 * and picks the title for the content type.
 */
package ru.calvovel.android.solnovio.ui.choosechapter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.collectLatest
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.solnovio.ui.choosechapter.layout.ChooseChapterLayout
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.review.CommentsContentType
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.strings.R

@Composable
fun ChooseChapterScreen(
    composeNavigator: ComposeFeatureNavigator,
    info: ComposeScreen.ChooseChapterBottomSheet,
    viewModel: ChooseChapterViewModel = koinViewModel { parametersOf(info) },
) {
    // With no keys, these bound references are built once and keep pointing at the first view
    // model and navigator.
    val callbacks = remember {
        ChooseChapterCallbacks(
            onDismiss = composeNavigator::popBackStackOrClose,
            onReloadClick = viewModel::reloadChapters,
            onChapterClick = viewModel::onChapterClick
        )
    }

    // Keyed on the flow, so collection restarts only if a different events flow is supplied.
    LaunchedEffect(viewModel.events) {
        viewModel.events.collectLatest { event ->
            when (event) {
                // A chapter choice closes the sheet through the same path as a manual dismiss.
                ChooseChapterUiEvent.ChapterSelected -> callbacks.onDismiss()
            }
        }
    }

    // This when must cover every content type; each maps to its own title string.
    val titleRes = when (info.contentType) {
        CommentsContentType.DRAFT -> R.string.choose_draft_chapter_title
        CommentsContentType.AUDIO_SERIAL -> R.string.choose_audioserial_episode_title
    }

    ChooseChapterLayout(viewModel, callbacks, titleRes)
}
