/*
 * Builds the sequence screen's top bar as a column that stacks a collapsed bar above an expandable
 * bar, and both get the same header state. The caller owns the expanded flag. This composable only
 * reads the flag to pick the background and the name visibility. It passes onAppBarExpandedState
 * unchanged to the expanded bar.
 */
package ru.calvovel.android.sequence.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.calvovel.android.design.compose.color.backgroundDark
import ru.calvovel.android.sequence.ui.sequence.SequenceCallbacks
import ru.calvovel.android.sequence.ui.stateholders.SequenceHeaderUiState

@Composable
fun SequenceAppBar(
    sequenceHeaderUiState: SequenceHeaderUiState,
    callbacks: SequenceCallbacks,
    isExpanded: Boolean,
    onAppBarExpandedState: (Boolean) -> Unit,
) {
    // When collapsed, the column paints the dark background itself. When expanded it stays
    // transparent, so whatever is drawn behind it shows through.
    val currentModifier = if (isExpanded) {
       Modifier
            .fillMaxWidth()
    } else {
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundDark)
    }
    Column(
        modifier = currentModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The collapsed bar is always composed and takes its back action from onDismiss. It shows
        // the sequence name only while the bar is expanded.
        SequenceCollapsedAppBar(
            sequenceHeaderUiState = sequenceHeaderUiState,
            showSequenceName = isExpanded,
            onBackClicked = callbacks.onDismiss
        )

        SequenceExpandedAppBar(
            sequenceHeaderUiState = sequenceHeaderUiState,
            callbacks = callbacks,
            isExpanded = isExpanded,
            onAppBarExpandedState = onAppBarExpandedState
        )
    }
}
