package ru.calvovel.android.feature.pdfreader.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.TargetSwitchFunction1
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.di.typed
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Content of the animated bottom bar: the reader's bottom bar aligned to the bottom of the box.
 */
class BottomBarContent(
    val uiState: UiState,
    val boxScope: BoxScope,
    val currentPageState: State<Int>,
    val readProgressState: State<Float>,
    val callbacks: PdfReaderCallbacks,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    /**
     * The page and progress arrive as State objects rather than values, so reading them is left to
     * the bottom bar.
     */
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        PdfReaderBottomBar(
            // This content is composed only while the interface is shown, so the flag is passed as
            // the current UiState value.
            visibleInterface = rememberUpdatedState(uiState.interfaceIsVisible),
            currentPage = currentPageState,
            bookTitle = uiState.bookTitle,
            pageCount = uiState.totalPages,
            modifier = with(boxScope) { Modifier.align(Alignment.Companion.BottomCenter) },
            onSeek =
                remember(callbacks) {
                    // Remembered on the callbacks alone so the slider's seek handler keeps its
                    // identity while page and progress change.
                    TargetSwitchFunction1(callbacks, 6).typed()
                },
        )
    }
}
