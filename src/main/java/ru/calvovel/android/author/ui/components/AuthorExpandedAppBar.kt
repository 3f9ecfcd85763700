/*
 * Shows the author header inside a transparent top app bar whose height animates open or closed
 * according to `isExpanded`. Vertical drags on the header report the requested state back to the
 * caller through `onAppBarExpandedState`. The caller then passes the new `isExpanded` back in. The
 * header reports the measured height of its names through `onLoadedNamesHeight`, and that height
 * is added to the expanded height.
 */
package ru.calvovel.android.author.ui.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectVerticalDragGestures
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
import androidx.compose.ui.unit.dp
import org.koin.compose.koinInject
import ru.calvovel.android.author.ui.author.AuthorUiState
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AuthorExpandedAppBar(
    state: AuthorUiState,
    onSubscribeClicked: () -> Unit,
    onSupportClicked: () -> Unit,
    isExpanded: Boolean,
    onAppBarExpandedState: (isExpanded: Boolean) -> Unit,
    sendNonFatalUseCase: SendNonFatalUseCase = koinInject()
) {
    // Fixed base of the expanded height, in Dp despite the Px name.
    val expandedHeightPx = remember { mutableStateOf(350.dp) }
    // Extra height taken from the header's names measurement; stays 0.dp until the header reports
    // one.
    val minHeightPx = remember { mutableStateOf(0.dp) }
    // Animates over 500 ms to the sum when expanded, or to 0.dp when collapsed. For example, a
    // reported names height of 40.dp stores 32.dp, giving a target of 382.dp.
    val isAppBarExpanded: Dp by animateDpAsState(
        if (isExpanded) minHeightPx.value + expandedHeightPx.value else 0.dp,
        tween(500)
    )
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = Color.Transparent,
        scrolledContainerColor = Color.Transparent
    )
    // The same clamped height caps both the title box and the bar's `expandedHeight`. Zero top
    // insets keep status-bar padding out of the bar.
    TopAppBar(
        title = {
            // adaptive height allows collapse top appbar spare space
            Box(
                modifier = Modifier
                    .heightIn(max = isAppBarExpanded.coerceAtLeast(0.dp))
            ) {
                AuthorAppBarHeader(
                    modifier = Modifier
                        .pointerInput(Unit) {
                            // Each drag event reports its direction: a downward drag (positive
                            // amount) asks to expand, and an upward or zero drag asks to collapse.
                            detectVerticalDragGestures { change, dragAmount ->
                                onAppBarExpandedState(dragAmount > 0)
                            }
                        },
                    state = state,
                    onSubscribeClicked = onSubscribeClicked,
                    onSupportClicked = onSupportClicked,
                    onImageLoaded = remember { { _: Boolean -> } },
                    onLoadedNamesHeight = remember(sendNonFatalUseCase, state) {
                        { height: Dp ->
                            if (height >= minHeightPx.value) {
                                // Reports below the stored value are skipped. An accepted report
                                // stores the height minus 8.dp.
                                try {
                                    minHeightPx.value = height - 8.dp
                                } catch (e: Exception) {
                                    // An exception here is reported as a non-fatal. The id is sent
                                    // only when the state is `AuthorData`, and null otherwise.
                                    sendNonFatalUseCase(
                                        NonFatal.ComposeScreenExpandedHeightNegative(
                                            "authorId",
                                            (state as? AuthorUiState.AuthorData)?.id?.toLong(),
                                            state.toString()
                                        )
                                    )
                                }
                            }
                        }
                    }
                )
            }
        },
        expandedHeight = isAppBarExpanded.coerceAtLeast(0.dp),
        windowInsets = WindowInsets(top = 0.dp),
        colors = colors,
    )
}
