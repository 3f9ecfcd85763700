/*
 * Builds a playback-speed picker: a title row with a close button, a large readout of the chosen
 * speed, a horizontally snapping list of speed ticks under a fixed marker, and a row of speed
 * buttons. The chosen speed lives in saveable state that starts at previousSpeed. Scrolling the
 * list rewrites it from the first visible item, and the speed is reported through
 * onSelectPlaybackSpeed with false once dragging and scrolling have settled. The buttons report
 * their speed with true right away. Item speeds come from generatePlaybackSpeedItems, built from
 * the constants below.
 */
package ru.calvovel.android.playerx.ui.player.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import ru.calvovel.android.commons.extensions.round
import ru.calvovel.android.commons.utils.MakeHapticAndSound
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.color.contentGray1
import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.playerx.ui.player.compose.components.player.toIntOrFloat
import ru.calvovel.android.strings.R
import ru.calvovel.android.playerx.R as PlayerxR
import ru.calvovel.android.design.R as DesignR
import app.di.typed

/**
 * Milliseconds that dragging and scrolling must both stay stopped before a wheel-chosen speed is
 * reported.
 */
private const val DELAY_FOR_FLING = 500L
/**
 * Upper bound of the generated list; it is exclusive, since generation stops at the first value
 * not below it.
 */
private const val MAX_SPEED = 3F
private const val MIN_SPEED = 0.5F
/**
 * Gap between neighbouring ticks, so speeds step 0.5, 0.6, 0.7 and so on.
 */
private const val SPEED_STEP = 0.1F

@Composable
fun PlayerPlaybackSpeedPlaybackView(
    previousSpeed: Float,
    onCloseSpeedPlaybackView: () -> Unit,
    onSelectPlaybackSpeed: (Float, Boolean) -> Unit
) {
    val density = LocalDensity.current
    // Remembered so the list is built once for the life of this composable, not on every
    // recomposition.
    val speedItems = remember { generatePlaybackSpeedItems() }
    val speedListState = rememberLazyListState()
    // True from a drag Start until the next drag interaction (Stop or Cancel) arrives, and false
    // before any drag has happened.
    val isFocused by speedListState.interactionSource.interactions
        .filterIsInstance<DragInteraction>()
        .map { it is DragInteraction.Start }
        .collectAsState(false)
    // Measured list width in dp, starting at 0.dp; it feeds the content padding, so the padding
    // only takes effect after the first size callback.
    val rowWidth = remember { androidx.compose.runtime.mutableStateOf(0.dp) }
    // Saveable, so a chosen speed survives recreation; previousSpeed only seeds it the first time.
    val currentSpeed = rememberSaveable { mutableFloatStateOf(previousSpeed) }
    val title = stringResource(R.string.playback_speed_title)
    val multiplierString = stringResource(id = R.string.multiplier)
    val contentDescription = "$title ${currentSpeed.floatValue.toIntOrFloat()}${multiplierString}"
    MakeHapticAndSound(speedListState)
    // Reruns whenever the caller passes a new previousSpeed. A speed that is not in the list gives
    // index -1, and the first item gives 0; neither needs a scroll, so both are skipped.
    LaunchedEffect(previousSpeed) {
        val item = speedItems.firstOrNull { it.speed == previousSpeed }
        val index = speedItems.indexOf(item)
        if (index > 0) {
            speedListState.requestScrollToItem(index)
        }
    }
    // Applies the scrolled-to speed once dragging and scrolling have stopped for a while.
    LaunchedEffect(isFocused, speedListState.isScrollInProgress) {
        // Each change of either key cancels the pending wait and starts a new one, so the speed is
        // reported only after 500 ms with no change.
        delay(DELAY_FOR_FLING)
        if (!isFocused && !speedListState.isScrollInProgress && previousSpeed != currentSpeed.floatValue) {
            onSelectPlaybackSpeed.invoke(currentSpeed.floatValue, false)
        }
    }
    LaunchedEffect(Unit) {
        // drop(1) skips the index seen at first composition, which is 0 before the scroll to
        // previousSpeed lands and would otherwise reset the speed to 0.5.
        snapshotFlow { speedListState.firstVisibleItemIndex }
            .drop(1)
            .collectLatest {
                // getOrNull leaves the speed unchanged if the index ever falls outside the list.
                speedItems.getOrNull(speedListState.firstVisibleItemIndex)?.let { item ->
                    currentSpeed.floatValue = item.speed
                }
            }
    }
    val theme = MaterialTheme.colorScheme
    // Width is capped at 550 dp and height kept between 270 and 320 dp.
    Column(
        modifier = Modifier
            .widthIn(max = 550.dp)
            .heightIn(min = 270.dp, max = 320.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = theme.backgroundAccent)
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)
            .testTag("PLAYER_PLAYBACK_SPEED_VIEW_ROOT_TAG"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.player_speed),
                color = theme.contentPrimary,
                style = LitresTextStyles.title3,
            )
            // Takes all spare width, pushing the close icon to the end of the row.
            Spacer(modifier = Modifier.weight(1F))
            ClickableIcon(
                Modifier.testTag("PLAYER_PLAYBACK_SPEED_VIEW_CLOSE_BTN_TAG"),
                ImageVector.vectorResource(id = DesignR.drawable.ic_close_outline),
                stringResource(id = R.string.close_description),
                theme.contentOnSecondary,
                onClick = onCloseSpeedPlaybackView
            )
        }
        LitresSpacer(16.dp)
        Divider(color = theme.contentGray4)
        LitresSpacer(16.dp)
        // Shows the same speed and multiplier text as the spoken description built above.
        Text(
            text = "${currentSpeed.floatValue.toIntOrFloat()}${stringResource(id = R.string.multiplier)}",
            color = theme.contentGray1,
            style = LitresTextStyles.title1,
            fontWeight = FontWeight.Normal,
            modifier = Modifier
                .testTag("PLAYER_PLAYBACK_SPEED_VIEW_MAIN_TEXT_TAG")
                .semantics {
                    this.contentDescription = contentDescription
                }
        )
        LitresSpacer(16.dp)
        Box(
            modifier = Modifier.wrapContentSize(),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // The stick icon in the same Box sits over its bottom centre and marks the selection
            // point.
            LazyRow(
                modifier = Modifier
                    .height(40.dp)
                    .fillMaxWidth()
                    .onSizeChanged {
                        // Converts the pixel width to dp; the state write recomposes with new
                        // content padding.
                        rowWidth.value = with(density) { it.width.toDp() }
                    },
                state = speedListState,
                contentPadding = PaddingValues(horizontal = rowWidth.value / 2),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.Bottom,
                flingBehavior = rememberSnapFlingBehavior(lazyListState = speedListState)
            ) {
                // Keys by speed; the rounded speeds are 0.1 apart and so unique, which keys
                // require.
                items(
                    count = speedItems.size,
                    key = { speedItems[it].speed },
                    itemContent = PlayerPlaybackSpeedViewPlayerPlaybackSpeedPlaybackViewLambdaInlinedItemsDefaultClosure12x2x1x0x4(speedItems).typed()
                )
            }
            Icon(
                imageVector = ImageVector.vectorResource(id = PlayerxR.drawable.ic_stick_tall),
                contentDescription = stringResource(id = R.string.player_speed),
                tint = theme.contentGray1
            )
        }
        LitresSpacer(8.dp)
        // Reports first and then updates the readout; the list itself scrolls only if the caller
        // then passes a new previousSpeed.
        PlayerPlaybackSpeedButtonsView(
            onSelectPlaybackSpeed = {
                onSelectPlaybackSpeed.invoke(it, true)
                currentSpeed.floatValue = it
            },
            currentSpeed = currentSpeed.floatValue
        )
    }
}

@Preview
@Composable
fun PlayerSpeedPlaybackViewPreview() {
    // Starts at 2x, which exists in the list, so the wheel opens scrolled to that tick.
    PlayerPlaybackSpeedPlaybackView(
        previousSpeed = 2f,
        onCloseSpeedPlaybackView = {},
        onSelectPlaybackSpeed = { _, _ -> }
    )
}

/**
 * Walks from MIN_SPEED in SPEED_STEP increments while the running sum stays below MAX_SPEED,
 * marking the recommended speeds.
 */
private fun generatePlaybackSpeedItems(): List<PlaybackSpeedItem> {
    // Speeds drawn as significant ticks; these are compared exactly, which is why each generated
    // value is rounded first.
    val recommendedPlaybackSpeeds = setOf(1f, 1.5f, 2f, 2.5f)
    val speeds = generateSequence(MIN_SPEED) { it + SPEED_STEP }
        .takeWhile { it < MAX_SPEED }
        .map {
            // Repeated float addition drifts, for example to 1.4999999 instead of 1.5. Rounding to
            // one decimal restores 1.5, so the set lookup and the equality check on previousSpeed
            // match.
            val roundedSpeed = it.round(1).toFloat()
            PlaybackSpeedItem(
                speed = roundedSpeed,
                isSignificant = roundedSpeed in recommendedPlaybackSpeeds
            )
        }
        .toList()
    return speeds
}

/** True while a playback speed is still below the highest selectable one. */
fun Float.isSpeedBelowMax(): Boolean = this < MAX_SPEED

/** The next playback speed of the speed list: one SPEED_STEP above this one. */
fun Float.nextSpeedStep(): Float = this + SPEED_STEP
