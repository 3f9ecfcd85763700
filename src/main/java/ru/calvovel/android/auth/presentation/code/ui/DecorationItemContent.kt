/*
 * Adapts one cell of the code-entry row to the lazy-list item signature by binding the shared
 * input state once and forwarding it with each index. The instance holds the full entered code,
 * the code length, the selection state, the focus requester and the error and enabled flags. Each
 * invocation picks the character for its own position and hands everything to DecorationBox.
 */
package ru.calvovel.android.auth.presentation.code.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange

import kotlin.Unit
import kotlin.text.getOrNull

// Item content of the decoration row: renders the code cell at the given index.
internal class DecorationItemContent(
    private val codeLength: Int,
    private val interactionSource: MutableInteractionSource,
    private val selection: State<TextRange>,
    private val focusRequester: FocusRequester,
    private val code: String,
    private val onSelectionChange: (TextRange) -> Unit,
    private val enabled: Boolean,
    private val isError: Boolean
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * Implementing the composable function type lets an instance be passed wherever a lazy item
     * lambda taking a scope and an index is expected. The same captured values then serve every
     * cell.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // getOrNull yields null once the index reaches the entered code's length. For example,
        // with code "12" and index 3, this passes null, so cells past the typed digits receive no
        // character rather than throwing.
        DecorationBox(
            index,
            code.getOrNull(index),
            codeLength,
            selection,
            enabled,
            isError,
            interactionSource,
            focusRequester,
            onSelectionChange
        )
    }
}
