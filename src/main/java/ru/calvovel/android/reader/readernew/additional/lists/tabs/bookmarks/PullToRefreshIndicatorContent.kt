package ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.calvovel.android.reader.uikit.color.LitresReaderColors

/**
 * Pull-to-refresh indicator slot; shows it spinning while the UI state reports bookmarks syncing.
 */
internal class PullToRefreshIndicatorContent(
    private val colors: LitresReaderColors,
    private val pullToRefreshState: PullToRefreshState,
    private val uiState: State<ReaderBookmarksUiState>,
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(
        scope: BoxScope,
        composer: Composer,
        changed: Int,
    ) {
        var changed = changed
        // The scope's change state is compared here unless the caller already supplied it in bits
        // 0x6.
        if ((changed and 0x6) == 0) {
            changed =
                changed or (if (composer.changed(scope)) 0x4 else 0x2)
        }
        // Skips only when the scope is known unchanged (bits equal 0x12) and skipping is allowed.
        if (composer.shouldExecute((changed and 0x13) != 0x12, changed and 0x1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1437894776,
                    changed,
                    -1,
                    "ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.ReaderBookmarksTab.<anonymous> (ReaderBookmarksTab.kt:67)",
                )
            }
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
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
