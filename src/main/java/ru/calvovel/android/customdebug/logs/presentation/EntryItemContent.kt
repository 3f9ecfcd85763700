package ru.calvovel.android.customdebug.logs.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Item content for the entries list: renders the entry at the given index.
internal fun entryItemContent(
    state: DebugLogsUiState,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    LogEntryItem(
        entry = state.entries[index],
        highlight = state.query,
    )
}
