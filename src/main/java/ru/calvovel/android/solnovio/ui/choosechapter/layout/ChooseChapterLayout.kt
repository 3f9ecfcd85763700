/*
 * Renders the chapter picker as a modal bottom sheet whose content follows the view model's UI
 * state. ChooseChapterLayout collects the state flow and owns the sheet, then hands the current
 * state to ChooseChapterView, which switches between the loading, error and chapter-list layouts.
 * User actions go back out through the callbacks object: dismissing the sheet, reloading after an
 * error and picking a chapter.
 */
package ru.calvovel.android.solnovio.ui.choosechapter.layout

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.calvovel.android.solnovio.ui.choosechapter.ChooseChapterCallbacks
import ru.calvovel.android.solnovio.ui.choosechapter.ChooseChapterUiState
import ru.calvovel.android.solnovio.ui.choosechapter.ChooseChapterViewModel
import ru.calvovel.android.design.compose.extensions.LitresSpacer

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChooseChapterLayout(
    viewModel: ChooseChapterViewModel,
    callbacks: ChooseChapterCallbacks,
    @StringRes chapterIndex: Int
) {
    // Collecting the flow as state recomposes the sheet content whenever the view model emits a
    // new UI state.
    val uiState: ChooseChapterUiState by viewModel.chooseChapterUiState.collectAsState()
    // Passing true skips the partially expanded position, so the sheet opens straight to its fully
    // expanded height.
    val sheetState = rememberModalBottomSheetState(true)

    ModalBottomSheet(
        onDismissRequest = callbacks.onDismiss,
        modifier = Modifier.fillMaxWidth(),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = MaterialTheme.colorScheme.background,
        scrimColor = MaterialTheme.colorScheme.scrim.copy(alpha = 0.3f),
        dragHandle = null
    ) {
        ChooseChapterView(
            state = uiState,
            callbacks = callbacks,
            chapterIndex = chapterIndex
        )
    }
}

@Composable
internal fun ChooseChapterView(
    state: ChooseChapterUiState,
    callbacks: ChooseChapterCallbacks,
    @StringRes chapterIndex: Int
) {
    // Height is capped at 70 percent of the space the sheet offers, so a long chapter list does
    // not cover the whole screen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.7f)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        LitresSpacer(36.dp)

        // The loading and error layouts are ColumnScope extensions, so they can only be called
        // inside this Column.
        when (state) {
            ChooseChapterUiState.Loading -> {
                ChooseChapterLoadingLayout()
            }

            is ChooseChapterUiState.Error -> {
                ChooseChapterErrorLayout(errorType = state.type, onReloadClick = callbacks.onReloadClick)
            }

            is ChooseChapterUiState.ChooseChapterData -> {
                // chapterIndex is passed through unchanged from ChooseChapterLayout to the data
                // layout.
                ChooseChapterDataLayout(state.chapters, callbacks.onChapterClick, chapterIndex)
            }
        }
    }
}
