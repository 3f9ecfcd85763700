/*
 * Renders the draft chapters screen by collecting the view model's UI state and mapping it,
 * together with the screen arguments, onto ArtChaptersScreen's state and callbacks. Unless a
 * caller passes one, the view model comes from Koin, with the arguments as its parameter. Sorting,
 * comments and back actions go to the view model and navigator. The list body emits one lazy item
 * per entry of state.content and hands each entry's rendering and click handling to the
 * item-content function object.
 */
package ru.calvovel.android.bookcard.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.bookcard.presentation.DraftChaptersUiState
import ru.calvovel.android.bookcard.presentation.DraftChaptersViewModel
import ru.calvovel.android.bookcard.presentation.ui.compose.ArtChaptersScreen
import ru.calvovel.android.bookcard.presentation.ui.compose.ArtChaptersScreenCallbacks
import ru.calvovel.android.bookcard.presentation.ui.compose.ArtChaptersScreenState
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

@Composable
fun DraftChaptersScreen(
    args: ComposeScreen.DraftChapters,
    composeNavigator: ComposeFeatureNavigator,
    model: DraftChaptersViewModel = koinViewModel(
        parameters = { parametersOf(args) }
    ),
) {
    // A default DraftChaptersUiState is shown until the flow emits, and collection runs only while
    // the lifecycle is at least STARTED.
    val state by model.uiState.collectAsStateWithLifecycle(initialValue = DraftChaptersUiState())

    // Keyed on model and navigator, so the callbacks object is rebuilt only when either of them
    // changes and stays the same across other recompositions.
    val callbacks = remember(model, composeNavigator) {
        with(model) {
            with(composeNavigator) {
                ArtChaptersScreenCallbacks(
                    onSortingMenuVisibilityChanged = ::updateIsSortingMenuVisible,
                    onSortingChanged = ::updateSortingType,
                    onCommentsClick = ::onCommentsClick,
                    onBackClick = ::popBackStackOrClose
                )
            }
        }
    }

    ArtChaptersScreen(
        state = ArtChaptersScreenState(
            title = pluralStringResource(
                id = ru.calvovel.android.strings.R.plurals.book_card_chapters,
                count = args.chaptersCount,
                args.chaptersCount,
            ),
            sortingLabel = stringResource(id = state.sortingType.order.label),
            commentsCount = state.commentsCount,
            sortingOrder = state.sortingType.order,
            isSortingMenuVisible = state.isSortingMenuVisible,
            isLoaderVisible = state.isLoaderVisible
        ),
        callbacks = callbacks,
    ) {
        // Chapters and sub-headers, without item keys
        val chapterItems = state.content
        // With key null, items are identified by position; contentType maps every entry through a
        // function that returns null, so all items share one content type.
        items(
            count = chapterItems.size,
            key = null,
            contentType = DraftChaptersScreenDraftChaptersScreenLambdaInlinedItemsDefaultClosure2x0x3(
                DraftChaptersScreenDraftChaptersScreenLambdaInlinedItemsDefaultClosure2x0x1,
                chapterItems
            ),
            itemContent = { index ->
                DraftChaptersScreenDraftChaptersScreenLambdaInlinedItemsDefaultClosure2x0x4(
                    chapterItems,
                    model
                )(this, index)
            }
        )
    }
}
