package xyz.dramenia.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.dp

/**
 * Horizontally centred [Column] with top and bottom padding that stores
 * its position in the parent into the shared `LocalOffset`.
 */
@Composable
public fun FeedbackFieldColumn(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {

    // The state comes from LocalOffset, so every column under one provider writes into the same
    // value and the last positioned one wins.
    val mutableState = LocalOffset.current
    // The position is measured after padding is applied and is relative to the parent, not the
    // window.
    Column(modifier = modifier.padding(top = 6.dp, bottom = 24.dp)
        .onGloballyPositioned { coordinates -> mutableState.value = coordinates.positionInParent() }
        , horizontalAlignment = Alignment.CenterHorizontally, content = content)
}
