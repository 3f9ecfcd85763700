/*
 * Draws one full-screen story page in Jetpack Compose. The root layout picks its main content from
 * the image state: a retry button on failure, a spinner while loading, or the bitmap once ready.
 * Once the entry animation reports done, it overlays a row of per-story progress bars and a close
 * button. The caller passes state in as read-only State objects, except the palette color, which
 * goes down as a MutableState to color the information text. Touches on the image and on the retry
 * button go to the same listener, while close, refresh and the call-to-action button are plain
 * callbacks.
 */
package ru.calvovel.android.stories.ui.compose.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsIgnoringVisibility
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.core.models.StoryElement
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.extensions.LitresSpacer

/**
 * Root of a story page. The progress row and close button are emitted after the image content, so
 * they are drawn above it in the Box.
 */
@Composable
fun StoryItemLayout(
    storiesCount: Int,
    currentImage: State<StoryImage>,
    progressStoriesList: State<ImmutableList<Float>>,
    currentStoryElementState: State<StoryElement>,
    paletteColorState: MutableState<Color>,
    isAnimationDoneState: State<Boolean>,
    storyImageOnTouchListener: StoryImageOnTouchListener,
    onClose: () -> Unit,
    onRefresh: () -> Unit,
    onButtonClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .testTag("STORIES_LAYOUT_ITEM_ROOT_TAG")
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Both states are read here, so a change to either recomposes this Box's content. The same
        // flag gates the progress row, the close button and the information block inside
        // WhenImageReady.
        val isAnimationDone = isAnimationDoneState.value
        val currentStoryElement = currentStoryElementState.value
        // The branches are called on this@Box because they are BoxScope extensions and use align
        // to place their content inside this root.
        when (val current = currentImage.value) {
                StoryImage.Failed -> this@Box.WhenImageFailed(
                    onRetry = onRefresh,
                    listener = storyImageOnTouchListener
                )

                StoryImage.Loading -> this@Box.WhenImageLoading()

                is StoryImage.Ready -> this@Box.WhenImageReady(
                    ready = current,
                    listener = storyImageOnTouchListener,
                    element = currentStoryElement,
                    isVisible = isAnimationDone,
                    paletteColorState = paletteColorState,
                    onButtonClick = onButtonClick
                )
         }

        if (isAnimationDone) {
            StoriesFlowProgress(
                storiesCount = storiesCount,
                progressStoriesList = progressStoriesList
            )
            // The close button sits at the top end below the status bar. The inset padding applies
            // even while the bars are hidden, and the extra 24dp top and 8dp end padding move it
            // inward from that corner.
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .testTag("STORIES_LAYOUT_ICON_BTN_ROOT_TAG")
                    .align(Alignment.TopEnd)
                    .windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
                    .padding(top = 24.dp, end = 8.dp)
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Draws one linear indicator per story, each filled from the matching entry in
 * progressStoriesList. That list must therefore hold at least storiesCount values.
 */
@Composable
internal fun StoriesFlowProgress(
    storiesCount: Int,
    progressStoriesList: State<ImmutableList<Float>>
) {
    // Holds the row's measured width in pixels, written by onSizeChanged below. It is 0 on the
    // first composition, until the row has been measured.
    val currentIndex = remember {
        mutableIntStateOf(0)
    }
    val spacing = 8.dp
    val density = LocalDensity.current
    // The measured row width is split evenly between the indicators, minus the spacing.
    val indicatorWidth = remember(currentIndex.intValue, density) {
        with(density) {
            // Integer division drops the remainder, e.g. 1000 px over 3 stories gives 333 px each,
            // leaving 1 px unused.
            val scrollItem = currentIndex.intValue / storiesCount
            scrollItem.toDp() - spacing
        }
    }
    Row(
        modifier = Modifier
            .testTag("STORIES_LAYOUT_FLOW_PROGRESS_ROW_TAG")
            .windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
            .padding(top = spacing)
            .fillMaxWidth()
            .height(40.dp)
            .onSizeChanged {
                // Writing the width into state makes the remember above recompute, so the
                // indicators get their real width on the next composition.
                currentIndex.intValue = it.width
            },
        horizontalArrangement = Arrangement.spacedBy(
            space = spacing,
            alignment = Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.Top
    ) {
        val color = LitresColors.Orange100
        for (index in 0 until storiesCount) {
            // Progress is passed as a lambda, so the list is read when the indicator asks for its
            // progress rather than when this loop composes. The gap and stop indicator are turned
            // off so each bar is one continuous square-ended track.
            LinearProgressIndicator(
                modifier = Modifier
                    .testTag("STORIES_LAYOUT_LINEAR_PROGRESS_INDICATOR_TAG")
                    .width(indicatorWidth),
                color = color,
                trackColor = color.copy(alpha = 0.5f),
                strokeCap = StrokeCap.Square,
                gapSize = 0.dp,
                drawStopIndicator = {},
                progress = {
                    progressStoriesList.value[index]
                },
            )
        }
    }
}

/**
 * Text block and call-to-action button shown over the bottom of the story image. Title and body
 * read paletteColorState, so updating that state recolors them.
 */
@Composable
internal fun StoryInformation(
    modifier: Modifier,
    element: StoryElement,
    paletteColorState: MutableState<Color>,
    onButtonClick: () -> Unit
) {
    Column(
        modifier = modifier
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title and body are skipped when null or empty, but the 24dp spacers after them are
        // always added. The button's distance from the top therefore always includes both gaps.
        element.title?.takeIf { it.isNotEmpty() }?.let {
            Text(
                text = it,
                color = paletteColorState.value,
                fontSize = 32.sp
            )
        }
        LitresSpacer(24.dp)
        element.text?.takeIf { it.isNotEmpty() }?.let {
            Text(
                text = it,
                color = paletteColorState.value,
                fontSize = 16.sp
            )
        }
        LitresSpacer(24.dp)
        // The container and content colors come from buttonColors, so this outlined button is
        // drawn with a filled white background. A null buttonText shows an empty label.
        OutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            onClick = onButtonClick,
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = LitresColors.White,
                contentColor = LitresColors.SatGray160
            ),
        ) {
            Text(
                text = element.buttonText.orEmpty()
            )
        }
        // The bottom spacer adds the navigation bar height, even while the bar is hidden, so the
        // button stays 24dp above the bar area.
        val navigationBarsHeight = WindowInsets.navigationBarsIgnoringVisibility
            .asPaddingValues()
            .calculateBottomPadding()
        LitresSpacer(24.dp.plus(navigationBarsHeight))
    }

}

/**
 * Centered retry button shown when the image failed to load. A click calls onRetry, and
 * pointerInteropFilter also hands the raw touch events on the button to the same listener the
 * image uses.
 */
@Composable
internal fun BoxScope.WhenImageFailed(
    onRetry: () -> Unit,
    listener: StoryImageOnTouchListener
) {
    BoxWithConstraints(
        modifier = Modifier.align(Alignment.Center)
    ) {
        // The icon is at most 24dp but shrinks to fit a smaller slot. For example, a slot 16dp
        // high gives a 16dp icon.
        val size = minOf(24.dp, this.maxWidth, this.maxHeight)
        Button(
            modifier = Modifier.pointerInteropFilter(onTouchEvent = listener),
            onClick = onRetry
        ) {
            StoryRetry(Modifier.size(size))
        }
    }
}

/**
 * Spinner centered in the page while the image loads.
 */
@Composable
internal fun BoxScope.WhenImageLoading() {
    CircularProgressIndicator(
        modifier = Modifier
            .testTag("STORIES_LAYOUT_CIRCULAR_PROGRESS_INDICATOR_TAG")
            .align(Alignment.Center),
        color = MaterialTheme.colorScheme.secondary,
    )
}

@Composable
internal fun BoxScope.WhenImageReady(
    ready: StoryImage.Ready,
    listener: StoryImageOnTouchListener,
    element: StoryElement,
    isVisible: Boolean,
    paletteColorState: MutableState<Color>,
    onButtonClick: () -> Unit
) {
    // A recycled Android Bitmap cannot be drawn, so no image is emitted in that case. The
    // information block below is still considered either way.
    ready.bitmap.takeIf {
        !it.isRecycled
    }?.let { store ->
        val windowInfo = LocalWindowInfo.current
        // Landscape windows fill the height and portrait or square windows fill the width, keeping
        // the bitmap's aspect ratio. For example, a 2400x1080 container picks fillMaxHeight with
        // ContentScale.FillHeight.
        val sizeToModifier = when {
            windowInfo.containerSize.width > windowInfo.containerSize.height -> Modifier.fillMaxHeight() to ContentScale.FillHeight
            else -> Modifier.fillMaxWidth() to ContentScale.FillWidth
        }
        // Touches on the image go to the listener through pointerInteropFilter, so the caller can
        // react to presses on the page.
        Image(
            modifier = Modifier
                .testTag("STORIES_LAYOUT_ITEM_IMAGE_TAG")
                .align(Alignment.Center)
                .pointerInteropFilter(
                    onTouchEvent = listener
                )
                .then(sizeToModifier.first),
            bitmap = store.asImageBitmap(),
            contentDescription = null,
            contentScale = sizeToModifier.second
        )
    }

    // The information block needs both a deep link on the element and a finished animation. The
    // link value itself is not used here, only its presence.
    element.storyDeepLink?.takeIf { isVisible }?.let {
        StoryInformation(
            modifier = Modifier
                .testTag("STORIES_LAYOUT_INFO_ROOT_TAG")
                .align(Alignment.BottomCenter),
            element = element,
            paletteColorState = paletteColorState,
            onButtonClick = onButtonClick
        )
    }
}
