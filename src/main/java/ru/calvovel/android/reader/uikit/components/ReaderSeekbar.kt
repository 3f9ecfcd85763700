/*
 * Renders a 0 to 100 percent slider for reading progress. It mirrors the caller's percent, or
 * follows a 0 to 1 drag fraction while an outside drag is active. User moves report whole percents
 * through onProgressChanged, and the release goes through onProgressReleased. During the outside
 * drag the slider is locked and the thumb hidden.
 */
package ru.calvovel.android.reader.uikit.components

import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

val seekbarThumbSize = 14.dp
val seekbarTrackHeight = 4.dp

@Composable
@Suppress("LongParameterList")
fun ReaderSeekbar(
    readProgressPercentState: State<Int>,
    enabledState: State<Boolean>,
    onProgressChanged: (value: Int) -> Unit,
    onProgressReleased: () -> Unit,
    modifier: Modifier = Modifier,
    isDragging: State<Boolean> = remember { mutableStateOf(false) },
    dragProgress: State<Float> = remember { mutableFloatStateOf(0f) },
) {
    val readProgressPercent = readProgressPercentState.value
    val enabled by enabledState
    val dragging = isDragging.value
    val readerColors = LocalLitresReaderColors.current

    // Local copy of the shown value, so the thumb moves at once on user input without waiting for
    // the caller's state to change.
    var userDragValue by remember { mutableFloatStateOf(readProgressPercent.toFloat()) }

    // Re-syncs the local value whenever the caller's percent changes; an outside jump to 42 resets
    // the thumb to 42f.
    LaunchedEffect(readProgressPercent) {
        userDragValue = readProgressPercent.toFloat()
    }

    // While dragging, the shown value follows the drag progress (a 0..1 fraction) scaled to percent
    val currentValue = if (dragging) {
        dragProgress.value * 100f
    } else {
        userDragValue
    }

    val valueRange = 0f..100f
    // Locked during an outside drag so touches cannot fight the value driven by dragProgress.
    val sliderEnabled = enabled && !dragging

    Slider(
        value = currentValue,
        onValueChange = {
            if (!dragging) {
                // toInt truncates, so 42.9 is reported as 42 while the thumb keeps 42.9.
                onProgressChanged(it.toInt())
                userDragValue = it
            }
        },
        modifier = modifier,
        enabled = sliderEnabled,
        valueRange = valueRange,
        onValueChangeFinished = onProgressReleased,
        thumb = {
            ReaderSeekbarThumb(hidden = dragging, readerColors = readerColors)
        },
        track = { sliderState ->
            ReaderSeekbarTrack(state = sliderState, readerColors = readerColors)
        },
    )
}
