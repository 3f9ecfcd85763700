package ru.calvovel.android.webtoonupsell.presentation.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.calvovel.android.webtoonupsell.presentation.WebtoonUpsellState

/**
 * Bottom sheet content that shows the current upsell state with the given callbacks.
 */
fun webtoonUpsellSheetContent(
    onCloseButtonClick: () -> Unit,
    callbacks: WebtoonUpsellCallbacks,
    state: State<WebtoonUpsellState>
): @Composable ColumnScope.() -> Unit = {
    WebtoonUpsellView(
        state.value,
        onCloseButtonClick,
        callbacks.onReadChapterButtonClick,
        callbacks.onBuyChapterButtonClick,
        callbacks.onBuyAvailableChapters
    )
}
