/*
 * Renders the redirect dialog body for the state an AnimatedContent transition is targeting: a
 * centered spinner while loading, or the waiting content with the two button callbacks. The
 * waiting content reports its measured size through onSizeChanged. The caller can hand that size
 * back as size, so the spinner fills the same area and the dialog does not jump between states.
 */
package ru.calvovel.android.otsiddialog.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import ru.calvovel.android.design.compose.components.CircularProgressIndicator

class RedirectContentLambda(
    private val size: IntSize?,
    private val density: Density,
    private val onSizeChanged: (size: IntSize) -> Unit,
    private val params: OtsidRedirectCallbacks,
) {
    /**
     * Declared as an operator extension on AnimatedContentScope, so an instance can be called like
     * a content lambda inside that scope.
     */
    @Composable
    operator fun AnimatedContentScope.invoke(
        targetState: OtsidDialogUiState,
    ) {
        when (targetState) {
            is OtsidDialogUiState.Loading -> {
                // Keep the last measured size of the content while loading, if known
                Box(
                    modifier =
                        size?.let {
                            // The pixel size is converted to dp with the given density. For
                            // example, 300x200 px at density 2 gives a 150x100 dp box.
                            with(density) { Modifier.size(it.width.toDp(), it.height.toDp()) }
                        } ?: Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            }

            is OtsidDialogUiState.WaitingAction -> {
                WaitingState(
                    Modifier.onSizeChanged(onSizeChanged),
                    targetState,
                    params.onPositiveClick,
                    params.onNegativeClick,
                )
            }
        }
    }
}
