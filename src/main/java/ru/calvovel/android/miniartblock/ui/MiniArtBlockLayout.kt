/*
 * Compose UI for a mini block that shows the current art with its progress, cover, title and
 * controls, and that can be swiped aside to reveal a close action. DraggableMiniArtBlock owns the
 * shared state: a drag offset, a hiding flag, a transition restarted whenever data.isRevealed
 * changes, and an Animatable holding hiding progress. It passes that state to MiniArtBlockContent,
 * which stacks CloseBlock behind the sliding MiniArtBlockLayout. A left drag pushes the layout
 * until it reaches the close-block width and then reports the reveal through callbacks. Tapping
 * close animates the hiding progress and then calls onCloseClicked.
 */
package ru.calvovel.android.miniartblock.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.design.compose.ArtImage
import ru.calvovel.android.design.compose.color.getBackgroundAccentNew
import ru.calvovel.android.design.compose.color.getContentGray1
import ru.calvovel.android.design.compose.color.getContentGray2
import ru.calvovel.android.design.compose.color.getContentGray4
import ru.calvovel.android.design.compose.color.getContentGray5
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.feature.miniartblock.R
import ru.calvovel.android.commons.R as commonsRes
import ru.calvovel.android.strings.R as stringsRes

/**
 * Draws the close action at a width given in pixels and a fixed height of 60 dp. Because
 * widthInPx.value is read during composition, every change of that state recomposes this Row, so
 * the width follows the hiding animation frame by frame.
 */
@Composable
fun CloseBlock(
    widthInPx: State<Float>,
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit
) {
    val density = LocalDensity.current
    val colors = MaterialTheme.colorScheme
    Row(
        modifier = modifier
            .testTag("MINI_ART_BLOCK_LAYOUT_CLOSE_BLOCK_TAG")
            .size(
                density.run { widthInPx.value.toDp() },
                60.dp
            )
            .background(colors.getBackgroundAccentNew())
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onCloseClicked
            )
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_close_mini_art_block),
            contentDescription = stringResource(id = stringsRes.string.close_description),
            tint = colors.getContentGray1()
        )
        LitresSpacer(4.dp)
        Text(
            text = stringResource(id = stringsRes.string.close_description),
            color = colors.getContentGray1(),
            style = LitresTextStyles.capture
        )
    }
}

/**
 * Holds all drag and hide state for the block and derives the values MiniArtBlockContent needs to
 * position, size and fade its parts.
 */
@Composable
fun DraggableMiniArtBlock(
    data: MiniArtBlockData,
    callbacks: MiniArtBlockCallbacks
) {
    val density = LocalDensity.current
    // With a density of 2, this is 252 px; it serves as the drag limit, the parked offset when
    // revealed, and the scale for the hiding shift.
    val closeBlockWidthPx = with(density) { 126.dp.toPx() }

    // Drag distance in pixels, kept between 0 and closeBlockWidthPx by the drag handler. It is
    // rememberSaveable, so it is kept in saved instance state.
    val offsetPx = rememberSaveable {
        mutableFloatStateOf(0f)
    }
    // Set to true only by the close tap; reset to false whenever data.isRevealed changes.
    val isHiding = rememberSaveable {
        mutableStateOf(false)
    }
    // Target starts opposite to the current state, so a transition run starts on first
    // composition. The boolean itself is never read by the animateFloat lambda below; flipping it
    // only starts a new run toward the current finalOffset.
    val state = remember {
        MutableTransitionState(data.isRevealed).apply {
            targetState = !data.isRevealed
        }
    }
    val transition = rememberTransition(state)
    // With a width of 252 px: when revealed, the layout is parked at -252 minus any drag;
    // otherwise it sits at minus the drag, so a 30 px drag gives -30.
    val finalOffset = if (data.isRevealed) (-closeBlockWidthPx - offsetPx.floatValue) else -offsetPx.floatValue

    // Animates with a 500 ms tween toward finalOffset when the transition's target changes; the
    // lambda ignores the state argument and returns finalOffset.
    val animatedOffset = transition.animateFloat(
        transitionSpec = { tween(500) },
        label = "FloatAnimation"
    ) { finalOffset }
    // Hiding progress from 0 to 1, driven only by the hiding effect below.
    val offset = remember {
        Animatable(initialValue = 0f)
    }

    // Runs on first composition and on each isRevealed change. It clears the drag, the hiding flag
    // and the hiding progress, so the block reappears opaque and unshifted. It then flips the
    // transition target to animate to the new resting offset.
    LaunchedEffect(data.isRevealed) {
        offsetPx.floatValue = 0f
        isHiding.value = false
        offset.snapTo(0f)
        state.targetState = !data.isRevealed
    }

    // Keyed on the flag, so it restarts only when the flag flips. Setting it to false cancels a
    // running hide before onCloseClicked is reached.
    LaunchedEffect(isHiding.value) {
        if (isHiding.value) {
            offset.animateTo(1f, animationSpec = tween(durationMillis = 500))
            // Called only after the 500 ms hide animation has finished.
            callbacks.onCloseClicked()
        }
    }

    // Horizontal shift of the block while it is being hidden
    val offsetX = remember {
        derivedStateOf {
            offset.value * closeBlockWidthPx
        }
    }
    // Hiding progress from 0 to 1
    val offsetToPass = remember {
        derivedStateOf {
            offset.value
        }
    }
    // Both offsetPx and isHiding are passed as MutableState, because the drag handler and the
    // close tap in the content write back into them.
    MiniArtBlockContent(
        offsetPx,
        isHiding,
        animatedOffset,
        offsetToPass,
        closeBlockWidthPx,
        offsetX,
        data,
        callbacks
    )
}

/**
 * Lays the close block at the end of a full-width box, with the art layout drawn over it and
 * shifted left by the drag and hiding offsets. The whole box fades out as hiding progresses.
 */
@Composable
fun MiniArtBlockContent(
    offset: MutableState<Float>,
    isHiding: MutableState<Boolean>,
    animatedOffset: State<Float>,
    offsetToPass: State<Float>,
    closeBlockWidthPx: Float,
    offsetX: State<Float>,
    data: MiniArtBlockData,
    callbacks: MiniArtBlockCallbacks
) {
    val colors = MaterialTheme.colorScheme
    // Width of the close block, growing while the block is being hidden
    val offsetState = remember {
        derivedStateOf {
            // With a width of 252 px, at half the hiding progress offsetX is 126, so the close
            // block is 378 px wide; at the end it is 504.
            if (isHiding.value) closeBlockWidthPx + offsetX.value else closeBlockWidthPx
        }
    }

    Box(
        modifier = Modifier
            .testTag("MINI_ART_BLOCK_LAYOUT_ROOT_TAG")
            .fillMaxWidth()
            .background(color = colors.getBackgroundAccentNew())
            .graphicsLayer {
                // Read inside the graphicsLayer block, so progress changes update the alpha
                // without recomposing; at a progress of 1 the block is fully transparent.
                alpha = 1f - offsetToPass.value
            }
    ) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.mini_art_block_height))
            .align(Alignment.CenterEnd)
        ) {
            // The tap only raises the hiding flag; the hide animation and the close callback both
            // run in DraggableMiniArtBlock.
            CloseBlock(
                offsetState,
                Modifier
                    .align(Alignment.CenterEnd),
                { isHiding.value = true }
            )
        }
        MiniArtBlockLayout(
            modifier = Modifier
                .offset {
                    // Read in the placement phase. While hiding from the revealed position, the x
                    // offset goes from -252 to -504 px as offsetX grows, keeping the layout moving
                    // left past the widening close block.
                    IntOffset(x = (animatedOffset.value - offsetX.value).roundToInt(), y = 0)
                }
                .pointerInput(Unit) {
                    // Consuming each change keeps outer scrollable containers from also acting on
                    // the same horizontal drag.
                    detectHorizontalDragGestures { change, dragAmount ->
                        change.consume()
                        if (!isHiding.value) {
                            // dragAmount is negative for a left drag, so subtracting it grows the
                            // offset: from 0, a drag of -30 gives 30. The clamp stops a right drag
                            // below 0 and a long left drag at the full width.
                            offset.value =
                                (offset.value - dragAmount).coerceIn(0f, closeBlockWidthPx)
                            // Only the callback is fired here. The caller is expected to flip
                            // data.isRevealed, which resets the drag to 0 and parks the layout at
                            // -closeBlockWidthPx through the transition.
                            if (offset.value >= closeBlockWidthPx) {
                                callbacks.onIsRevealedChanged(true)
                            }
                        }
                    }
                },
            data = data,
            callbacks = callbacks
        )
    }
}

/**
 * Shows a progress bar over a row with cover, titles and controls. A tap anywhere on the column
 * that is not taken by an inner clickable calls onOpenClicked.
 */
@Composable
fun MiniArtBlockLayout(
    modifier: Modifier,
    data: MiniArtBlockData,
    callbacks: MiniArtBlockCallbacks
) {
    val colors = MaterialTheme.colorScheme
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .background(colors.background)
            .clickable(
                onClick = callbacks.onOpenClicked
            )
    ) {
        ProgressBlock(percent = data.percent)
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CoverBlock(
                title = data.title,
                cover = data.coverUrl
            )
            LitresSpacer(8.dp)
            // Audio items show the chapter over the title; text items show the title over the
            // author. Either block takes the remaining row width through weight.
            if (data.isAudio) {
                AudioTitleBlock(
                    modifier = Modifier
                        .weight(1f),
                    title = data.title,
                    chapter = data.chapter
                )
            } else {
                TextTitleBlock(
                    modifier = Modifier
                        .weight(1f),
                    title = data.title,
                    author = data.author
                )
            }
            LitresSpacer(16.dp)
            if (data.isAudio) {
                AudioControlsBlock(
                    isPlaying = data.isPlaying,
                    onSeekBackwardClicked = callbacks.onSeekBackwardClicked,
                    onPlayPauseClicked = callbacks.onPlayPauseClicked,
                    rewindValue = data.rewindValue
                )
            } else {
                // The read button fires the same onOpenClicked as a tap on the whole block.
                TextControlsBlock(onClick = callbacks.onOpenClicked)
            }
        }
    }
}

/**
 * Shows the cover within a box of at most 40 by 40 dp, scaled to fit without cropping, with the
 * title as its content description.
 */
@Composable
fun CoverBlock(title: String, cover: ArtCover) {
    ArtImage(
        artCover = cover,
        contentDescription = title,
        modifier = Modifier
            .testTag("MINI_ART_BLOCK_LAYOUT_COVER_BLOCK_TAG")
            .sizeIn(maxWidth = 40.dp, maxHeight = 40.dp)
            .fillMaxSize(),
        { it },
        contentScale = ContentScale.Fit,
        placeholderColor = commonsRes.color.book_card_view_placeholder
    )
}

/**
 * A fixed 80 by 36 dp rounded button with its own ripple, labelled with the read action.
 */
@Composable
fun TextControlsBlock(onClick: () -> Unit){
    val colors = MaterialTheme.colorScheme
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .testTag("MINI_ART_BLOCK_LAYOUT_TEXT_CONTROLS_BUTTON_TAG")
            .size(80.dp, 36.dp)
            .clip(RoundedCornerShape(40))
            .background(colors.getContentGray5())
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick
            )
    ) {
        Text(
            modifier = Modifier.testTag("MINI_ART_BLOCK_LAYOUT_TEXT_CONTROLS_BUTTON_TEXT_TAG"),
            text = stringResource(id = stringsRes.string.action_read),
            color = colors.getContentPrimary(),
            style = LitresTextStyles.bodyM.copy(fontWeight = FontWeight.Bold)
        )
    }
}

/**
 * A rewind button and a play or pause icon, spaced 16 dp apart. The play icon is swapped for pause
 * while isPlaying is true.
 */
@Composable
fun AudioControlsBlock(
    isPlaying: Boolean,
    onSeekBackwardClicked: () -> Unit,
    onPlayPauseClicked: () -> Unit,
    rewindValue: Int
) {
    val colors = MaterialTheme.colorScheme
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = onSeekBackwardClicked
                )
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_rewind),
                contentDescription = stringResource(id = stringsRes.string.seek_15_sec_backward_content_description),
                modifier = Modifier
                    .size(28.dp)
                    .testTag("MINI_ART_BLOCK_LAYOUT_SEEK_15_SEC_BACKWARD_TAG"),
                tint = colors.getContentPrimary()
            )
            // The rewind amount is drawn over the centre of the rewind icon in 10 sp text, nudged
            // 1 dp down.
            Text(
                modifier = Modifier
                    .offset(y = 1.dp),
                text = rewindValue.toString(),
                color = colors.getContentPrimary(),
                style = LitresTextStyles.capture.copy(fontSize = 10.sp)
            )
        }
        ClickableIcon(
            modifier = Modifier.testTag("MINI_ART_BLOCK_LAYOUT_PLAY_PAUSE_ICON_TAG"),
            imageVector = ImageVector.vectorResource(id = if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play),
            contentDescription = stringResource(id = stringsRes.string.play_pause_content_description),
            tint = colors.getContentPrimary(),
            onClick = onPlayPauseClicked
        )
    }
}


/**
 * The chapter line scrolls as a marquee with a 10 dp gap between repeats and is left out when
 * chapter is null. The title below is cut to one line with an ellipsis.
 */
@Composable
fun AudioTitleBlock(
    modifier: Modifier,
    title: String,
    chapter: String?
){
    val colors = MaterialTheme.colorScheme
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        chapter?.let {
            Text(
                modifier = Modifier
                    .testTag("MINI_ART_BLOCK_LAYOUT_AUDIO_TITLE_BLOCK_TAG")
                    .basicMarquee(
                        iterations = Int.MAX_VALUE,
                        spacing = MarqueeSpacing(10.dp)
                    ),
                text = chapter,
                color = colors.getContentPrimary(),
                style = LitresTextStyles.bodyM
            )
            LitresSpacer(4.dp)
        }
        Text(
            modifier = Modifier.testTag("MINI_ART_BLOCK_LAYOUT_AUDIO_DESCRIPTION_BLOCK_TAG"),
            text = title,
            color = colors.getContentGray2(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LitresTextStyles.capture
        )
    }
}

/**
 * The title scrolls as a marquee, while the optional author is cut to one line. The 4 dp spacer is
 * added only when an author exists.
 */
@Composable
fun TextTitleBlock(
    modifier: Modifier,
    title: String,
    author: String?
) {
    val colors = MaterialTheme.colorScheme
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            modifier = Modifier
                .testTag("MINI_ART_BLOCK_LAYOUT_TEXT_TITLE_BLOCK_TAG")
                .basicMarquee(
                    iterations = Int.MAX_VALUE,
                    spacing = MarqueeSpacing(10.dp)
                ),
            text = title,
            color = colors.getContentPrimary(),
            style = LitresTextStyles.bodyM
        )
        author?.let {
            Text(
                modifier = Modifier.testTag("MINI_ART_BLOCK_LAYOUT_TEXT_TITLE_BLOCK_AUTHOR_TAG"),
                text = author,
                color = colors.getContentGray2(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LitresTextStyles.capture
            )
            LitresSpacer(4.dp)
        }
    }
}

/**
 * Full-width 4 dp bar. The percent state is read inside the progress lambda, and the stop
 * indicator is drawn empty.
 */
@Composable
fun ProgressBlock(percent: State<Float>){
    val colors = MaterialTheme.colorScheme
    LinearProgressIndicator(
        modifier = Modifier
            .fillMaxWidth()
            .height(4.dp)
            .testTag("MINI_ART_BLOCK_LAYOUT_PROGRESS_BLOCK_TAG"),
        progress = { percent.value },
        color = colors.getContentGray1(),
        trackColor = colors.getContentGray4(),
        strokeCap = StrokeCap.Butt,
        gapSize = (-2).dp,
        drawStopIndicator = {}
    )
}

/**
 * Renders only the close block, at a width of 20 px in the dark theme; the click writes a local
 * flag.
 */
@Preview
@Composable
fun MiniArtBlockPreview(){
    var offset = remember {
        mutableStateOf(false)
    }
    val offsetToPass =  remember {
        mutableFloatStateOf(20f)
    }
    PreviewLitresTheme(
        darkTheme = true
    ) {
        CloseBlock(
            widthInPx = offsetToPass,
            onCloseClicked = { offset.value = true }
        )
    }
}
