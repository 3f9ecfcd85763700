/*
 * Draws the player's seek bar: a Material3 slider with an empty track, overlaid by small circles
 * that mark bookmarks. PlayerSlider keeps its own copy of the progress, follows the shared player
 * state while the user is not dragging, and reports a new position only when a drag ends.
 * PlayerSeekBar stacks that slider under a full-size Spacer that reads the same state to place
 * each bookmark and colour it as passed or upcoming. Bookmarks, progress and the slider range all
 * use maxProgress as their unit.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.player

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import ru.calvovel.android.design.compose.color.getAccentOrangeContent
import ru.calvovel.android.design.compose.color.getContentGray5
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.playerx.ui.player.compose.model.PlayerMutableData

@Composable
fun PlayerSeekBar(
    playerMutableState: State<PlayerMutableData>,
    maxProgress: Float,
    bookmarks: ImmutableList<Float>,
    onProgressChange: (Float) -> Unit,
    disabled: Boolean
) {
    // These match the active and inactive track colours in customSliderColors, so passed bookmarks
    // take the active colour and upcoming ones the inactive colour.
    val markerOutgoingColor = getAccentOrangeContent(colorScheme = MaterialTheme.colorScheme)
    val markerIncomingColor = getContentGray5(colorScheme = MaterialTheme.colorScheme)
    Box(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .testTag("PLAYER_LAYOUT_PLAYER_SEEKBAR_TAG"),
        contentAlignment = Alignment.Center,
    ) {
        PlayerSlider(
            onProgressChange = onProgressChange,
            maxProgress = maxProgress,
            disabled = disabled,
            playerMutableState = playerMutableState
        )
        // Declared after the slider, so it is painted over it; it fills the same padded box, which
        // gives it the slider's width.
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .drawWithCache {
                    // Reading the state inside the cache block makes the marker list rebuild
                    // whenever the progress changes, not only on resize.
                    val playerData = playerMutableState.value
                    val sliderWidth = size.width
                    val sliderHeight = size.height
                    val sliderThumbWidth = 20.dp.toPx()
                    // Thumb width converted to progress units, e.g. 20px thumb on a 300px bar with
                    // maxProgress 300 gives 20.
                    val margin = sliderThumbWidth * maxProgress / sliderWidth
                    val bookmarkMarkers = ArrayList<Pair<Offset, Color>>(bookmarks.size)
                    for (bookmark in bookmarks) {
                        val progressPerc = bookmark / maxProgress
                        // Shifts the marker from +10dp at the start to -10dp at the end of the track
                        val f = -20 * progressPerc + 10
                        val calculatedMarginInPx: Float = f.dp.toPx()
                        // Example: bookmark 255 of 300 on a 300px bar at density 1 gives 0.85, f =
                        // -7, so the centre lands at 255 - 7 = 248px.
                        val centerOffset = progressPerc * sliderWidth + calculatedMarginInPx
                        // Adds half the thumb and the 4dp marker radius in progress units, so a
                        // marker turns to the passed colour once the thumb's leading edge reaches
                        // it; with progress 240 and the numbers above this is 240 + 10 + 4 = 254,
                        // still short of 255.
                        val currentPoint = playerData.progress + margin / 2 + (4.dp.toPx() * maxProgress / sliderWidth)
                        val color = if (currentPoint >= bookmark) markerOutgoingColor else markerIncomingColor
                        bookmarkMarkers.add(Offset(centerOffset, sliderHeight / 2) to color)
                    }
                    // Only the draw call runs per frame; positions and colours come from the
                    // cached list, each circle has a 4dp radius and is centred vertically.
                    onDrawBehind {
                        bookmarkMarkers.forEach { (centerOffset, color) ->
                            drawCircle(
                                color = color,
                                radius = 4.dp.toPx(),
                                center = centerOffset,
                            )
                        }
                    }
                }
        )
    }
}

@Preview
@Composable
fun PlayerSeekBarPreview() {
    var progressValue = remember { mutableFloatStateOf(250f) }
    val playerMutableValue = remember { mutableStateOf(PlayerMutableData(0L, "", "", 0L, null)) }
    PreviewLitresTheme {
        // Bookmarks at both ends plus two close together near the end show the edge offsets and
        // marker spacing.
        val bookmarks: ImmutableList<Float> = persistentListOf(1f, 300f, 255f, 263f)
        PlayerSeekBar(
            playerMutableState = playerMutableValue,
            maxProgress = 300f,
            bookmarks = bookmarks,
            onProgressChange = {
                progressValue.value = it
            },
            disabled = false
        )
    }
}

@Composable
fun PlayerSlider(
    onProgressChange: (Float) -> Unit,
    maxProgress: Float,
    disabled: Boolean,
    playerMutableState: State<PlayerMutableData>,
) {
    // Only the initial value comes from the state here; later updates arrive through the effect
    // below.
    val currentProgress = remember { mutableFloatStateOf(playerMutableState.value.progress.toFloat()) }
    val isUserInteracting = remember { mutableStateOf(false) }

    // Keyed on the progress, so each new value is copied in unless a drag is under way, which
    // keeps playback updates from moving the thumb out from under the user's finger.
    LaunchedEffect(playerMutableState.value.progress) {
        if (!isUserInteracting.value) {
            currentProgress.value = playerMutableState.value.progress.toFloat()
        }
    }

    // Drag values stay local; onProgressChange fires once with the final value when the drag ends,
    // and clearing the flag first lets the next progress update resync the thumb.
    Slider(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .testTag("PLAYER_LAYOUT_PLAYER_SLIDER_TAG"),
        enabled = !disabled,
        value = currentProgress.value,
        valueRange = 0f..maxProgress,
        onValueChange = {
            isUserInteracting.value = true
            currentProgress.value = it
        },
        onValueChangeFinished = {
            isUserInteracting.value = false
            onProgressChange(currentProgress.value)
        },
        colors = customSliderColors(),
        thumb = {
            SliderDefaults.Thumb(interactionSource = remember { MutableInteractionSource() })
        },
        track = {})
}

/**
 * Transparent tick colours hide step ticks; the track colours repeat the bookmark marker colours.
 */
@Composable
internal fun customSliderColors() = SliderDefaults.colors(
    activeTrackColor = getAccentOrangeContent(colorScheme = MaterialTheme.colorScheme),
    activeTickColor = Color.Transparent,
    inactiveTrackColor = getContentGray5(colorScheme = MaterialTheme.colorScheme),
    inactiveTickColor = Color.Transparent,
)
