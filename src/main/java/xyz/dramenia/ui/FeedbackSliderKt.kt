/*
 * Draws a rating control for the field from LocalTheme: a tappable ruler of labelled items, a
 * Material3 Slider below it, then feedback messages. The position is a float kept at the centre of
 * an integer slot, and one shared lambda turns it into the integer sent to resultCallback.
 * Position and an active flag are bound into LocalStateProvider under keys built from the field
 * title. Most remembered state is keyed on resultCallback, so a new callback resets it.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

val DotSpacing: Dp = 4.dp

val TrackGap: Dp = 2.dp

val MinTouchSize: Dp = 48.dp

@Composable
fun FeedbackSlider(
    resultCallback: (Int) -> Unit,
) {
    val field = LocalTheme.current
    // With no rating, nothing is drawn.
    val rating = field.rating ?: return
    val maxValue = rating.index
    // Maps a slot centre to the result. For 2.5 the emoji type reports 2 and the symbol type
    // reports 3, which matches the item labels. Other types report nothing.
    val value: (Float) -> Unit =
        remember(resultCallback) {
            {
                when (field.type) {
                    TYPE_RULER_EMOJI ->
                        resultCallback((it - 0.5f).toInt())
                    TYPE_RULER_SYMBOL -> resultCallback((it + 0.5f).toInt())
                }
            }
        }
    // Starts at the centre of the first slot.
    val sliderPosition = remember(resultCallback) { mutableStateOf(0.5f) }
    val stateUpdater = LocalStateProvider.current
    stateUpdater.bind(
        key = "${field.title}",
        value = remember(sliderPosition, value) { StateUpdateCallback(sliderPosition, value) },
    )
    // Builds one item per slot. Emoji labels count from 0 and symbol labels from 1, so maxValue 5
    // gives 0 to 4 or 1 to 5. Other types give an empty list.
    val items =
        remember(resultCallback) {
            mutableStateListOf(
                *ArrayList<RulerItem>()
                    .apply {
                        repeat(maxValue) { currentValue ->
                            when (field.type) {
                                TYPE_RULER_EMOJI ->
                                    add(RulerItem(0f, 0f, 0f, currentValue.toString()))
                                TYPE_RULER_SYMBOL -> {
                                    add(RulerItem(0f, 0f, 0f, (currentValue + 1).toString()))
                                }
                            }
                        }
                    }.toTypedArray(),
            )
        }
    val sliding = remember(resultCallback) { mutableStateOf(false) }
    stateUpdater.bind(
        key = "${field.title}:isActive",
        value = remember(sliding) { StateUpdater(sliding) },
    )
    val itemsProvider: () -> List<RulerItem> = remember(items) { { items } }
    val density = LocalDensity.current
    val parentSize = remember(rating) { mutableStateOf(IntSize.Zero) }
    val onGloballyPositioned =
        remember(parentSize, density, rating, itemsProvider) {
            StarPositionLambda(
                parentSize,
                density,
                rating,
                itemsProvider,
            )
        }
    FeedbackSliderRuler(
        modifier =
            Modifier
                .onGloballyPositioned(onGloballyPositioned)
                .padding(horizontal = 0.dp, vertical = 24.dp),
        value = sliderPosition.value,
        isActive = sliding.value,
        items = items,
        onItemClick = { ruler ->
            sliding.value = true
            when (field.type) {
                TYPE_RULER_EMOJI ->
                    sliderPosition.value = ruler.line3.toInt() + 0.5f
                TYPE_RULER_SYMBOL ->
                    sliderPosition.value = ruler.line3.toInt() - 0.5f
            }
            value(sliderPosition.value)
        },
    )
    Slider(
        value = sliderPosition.value,
        onValueChange = {
            sliding.value = true
            sliderPosition.value = it
        },
        thumb = { sliderThumb(sliding.value) },
        track = {
            FeedbackSliderTrack(sliding.value)
        },
        valueRange = 0.5f..maxValue - 0.5f,
        onValueChangeFinished = {
            sliderPosition.value = sliderPosition.value.toInt().toFloat() + 0.5f
            value(sliderPosition.value)
        },
    )
    FeedbackSliderMessages()
}
