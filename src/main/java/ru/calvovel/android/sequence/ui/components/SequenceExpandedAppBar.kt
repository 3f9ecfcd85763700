/*
 * Shows the sequence header in a transparent TopAppBar whose height animates over 500ms between
 * 0dp and a fixed 24dp plus the text heights the header reports. The parent owns isExpanded; a
 * downward drag on the header asks it to collapse through onAppBarExpandedState. Reported heights
 * are summed into remembered state, with negative values clamped to zero and sent as a non-fatal
 * event when a sender is available.
 */
package ru.calvovel.android.sequence.ui.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import org.koin.compose.koinInject
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.sequence.ui.sequence.SequenceCallbacks
import ru.calvovel.android.sequence.ui.stateholders.SequenceHeaderUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SequenceExpandedAppBar(
    sequenceHeaderUiState: SequenceHeaderUiState,
    callbacks: SequenceCallbacks,
    isExpanded: Boolean,
    onAppBarExpandedState: (isExpanded: Boolean) -> Unit,
    sendNonFatalUseCase: SendNonFatalUseCase? = koinInject()
) {
    // Zero floor used for every clamp below.
    val collapsedHeight = 0.dp
    val baseHeight by remember {
        // Fixed part of the expanded height, added to the measured text heights.
        mutableStateOf(24.dp)
    }
    // Sum of all reported heights; it is remembered without keys, so it persists across
    // recompositions and only ever grows.
    val expandedHiddenDescriptionHeight = remember {
        mutableStateOf(collapsedHeight)
    }

    // Example: with reports of 40dp and 18dp the target is 24 + 58 = 82dp; when collapsed the
    // target is 0dp.
    val expandedContentHeight by animateDpAsState(
        targetValue = if (isExpanded) baseHeight + expandedHiddenDescriptionHeight.value else 0.dp,
        animationSpec = tween(durationMillis = 500),
    )

    val topAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = Color.Transparent,
        scrolledContainerColor = Color.Transparent
    )
    TopAppBar(
        title = {
            // Keeps the animated height from dropping below the collapsed height.
            Box(
                modifier = Modifier.heightIn(max = expandedContentHeight.coerceAtLeast(collapsedHeight))
            ) {
                // The handler is remembered keyed on the callback, so the same instance is reused
                // across recompositions.
                val gestureModifier = Modifier.pointerInput(
                    Unit,
                    remember(onAppBarExpandedState) { VerticalDragHandler(onAppBarExpandedState) }
                )
                // Each part of the header reports its height once; the heights, each at least the
                // collapsed height, add up to the height the bar expands to.
                val onLoadedTextHeight = remember(sendNonFatalUseCase, sequenceHeaderUiState) {
                    { height: Dp ->
                        if (height < collapsedHeight) {
                            // The sender may be null, in which case nothing is reported but the
                            // height is still added.
                            sendNonFatalUseCase?.invoke(
                                NonFatal.ComposeScreenExpandedHeightNegative(
                                    "sequenceId",
                                    sequenceHeaderUiState.sequenceId,
                                    sequenceHeaderUiState.toString()
                                )
                            )
                        }
                        // Example: a report of -5dp adds 0dp, while 30dp adds 30dp.
                        expandedHiddenDescriptionHeight.value += height.coerceAtLeast(collapsedHeight)
                    }
                }
                SequenceAppBarHeader(
                    modifier = gestureModifier,
                    sequenceHeaderUiState = sequenceHeaderUiState,
                    callbacks = callbacks,
                    onLoadedTextHeight = onLoadedTextHeight,
                )
            }
        },
        windowInsets = WindowInsets(top = 0.dp),
        colors = topAppBarColors,
        expandedHeight = expandedContentHeight.coerceAtLeast(collapsedHeight)
    )
}
