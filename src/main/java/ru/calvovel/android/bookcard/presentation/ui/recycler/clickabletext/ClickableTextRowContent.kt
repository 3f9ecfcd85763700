package ru.calvovel.android.bookcard.presentation.ui.recycler.clickabletext

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.bookcard.presentation.ui.compose.ClickableTexRow
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.design.compose.theme.LitresTheme

/**
 * Content of [ClickableTextRowViewHolder]: the bound row's text; a click reports the row's action.
 * Nothing is shown until the first bind.
 */
@Composable
internal fun ClickableTextRowComposable(
    itemFlow: StateFlow<ClickableTextRowAdapterItem?>,
    onClick: (ActionType) -> Unit,
) {
    LitresTheme {
        val item by itemFlow.collectAsStateWithLifecycle()
        val row = item ?: return@LitresTheme
        val onRowClick = remember(row, onClick) { { onClick(row.actionType) } }
        ClickableTexRow(Modifier.padding(top = 16.dp, bottom = 16.dp), row.text, onRowClick)
    }
}
