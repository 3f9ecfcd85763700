/*
 * Draws the pull-to-refresh indicator for the bookmarks list. The indicator shows refreshing
 * whenever uiState.isLoading is true, so it stays visible while a bookmarks sync runs, whatever
 * the gesture did. Its colours come from the reader palette: surface for the container and accent
 * for the spinner.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.calvovel.android.reader.uikit.color.LitresReaderColors

internal class PullToRefreshIndicatorContent(
    private val colors: LitresReaderColors,
    private val pullToRefreshState: PullToRefreshState,
    private val uiState: State<ReaderBookmarksUiState>,
) {
    /** The indicator sits at the top centre of the list box. */
    @Composable
    operator fun invoke(scope: BoxScope) {
        // Reading uiState.value here subscribes this call to state changes, so the indicator
        // recomposes when loading flips.
        PullToRefreshDefaults.Indicator(
            state = pullToRefreshState,
            isRefreshing = uiState.value.isLoading,
            modifier = with(scope) {
                Modifier.align(
                    Alignment.TopCenter,
                )
            },
            containerColor = colors.surface,
            color = colors.accent,
        )
    }
}
