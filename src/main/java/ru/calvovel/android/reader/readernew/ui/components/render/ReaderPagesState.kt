package ru.calvovel.android.reader.readernew.ui.components.render

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.calvovel.android.reader.readernew.contract.ReaderBridge

@Composable
fun rememberReaderPagesState(bridge: ReaderBridge): ReaderPagesState {
    val listState = rememberLazyListState()
    // Keyed on bridge and list state, so a new bridge yields a new pages state while the scroll
    // position is kept.
    return remember(bridge, listState) {
        ReaderPagesState(bridge, listState)
    }
}
