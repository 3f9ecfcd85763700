/*
 * Composable callable that builds two callbacks from the visibility state and the click and
 * dismiss handlers. It then passes them, with the holder, modifier and content, to showButton.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ShowContentLambda2(
    private val holder: ELKOfferMedium,
    private val modifier: Modifier,
    private val content: @Composable (() -> Unit),
    private val visibility: MutableState<Boolean>,
    private val onClick: ((List<String>) -> Unit),
    private val onDismiss: (() -> Unit),
) {
    @Composable
    operator fun invoke() {
        // The remember keys rebuild each callback only when visibility or its handlers change, not
        // on every recomposition.
        val hideSheet = remember(visibility, onClick, onDismiss) { HideSheetAction(onClick, onDismiss, visibility) }
        val resetFlipCallback = remember(visibility, onClick) { ResetFlipCallback(onClick, visibility) }
        showButton(holder, modifier, content, hideSheet, resetFlipCallback)
    }
}
