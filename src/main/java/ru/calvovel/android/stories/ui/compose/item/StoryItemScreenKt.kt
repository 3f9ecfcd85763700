/*
 * Shows one story: StoryItemScreen gets a view model keyed by the story id in the holder's Koin
 * scope, turns its flows into Compose state, builds a touch listener from the screen width and the
 * model's slide and timer callbacks, and passes all of it to StoryItemLayout. Two side effects run
 * alongside. The model's onPause is called when the lifecycle pauses or the screen leaves
 * composition. Each non-null current image is also passed, off the main thread, to a collector
 * that holds the shared palette colour state.
 */
package ru.calvovel.android.stories.ui.compose.item

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.palette.graphics.Palette
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.core.models.Story
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.stories.di.StoriesScopeHolder

@Composable
internal fun StopTimerOnDispose(model: StoryItemViewModel) {
    // Keyed on model, so a new view model restarts the effect; the returned result runs on pause
    // or on disposal.
    LifecycleResumeEffect(model) {
        StoryItemScreenStopTimerOnDisposeLambdaInlinedOnPauseOrDisposeClosure0x0x1(this, model)
    }
}

// Picks black text on light dominant colors and white text otherwise
internal fun getTextColorForBackground(palette: Palette?): Color {
    // Without a vibrant swatch the dominant colour is never checked and white is returned.
    if (palette != null && palette.vibrantSwatch != null) {
        val dominantColor = palette.getDominantColor(android.graphics.Color.WHITE)
        val red = android.graphics.Color.red(dominantColor)
        val green = android.graphics.Color.green(dominantColor)
        val blue = android.graphics.Color.blue(dominantColor)
        // Weighted brightness subtracted from 255; e.g. white gives 255 - 255 = 0 (black text),
        // pure red gives 255 - 76 = 179 (white text), so the truncated brightness must reach 151
        // for black.
        val darkness = 255 - (red * 0.299 + green * 0.587 + blue * 0.114).toInt()
        if (darkness < 105) {
            return Color.Black
        }
        return Color.White
    }
    return Color.White
}

@Composable
internal fun UpdatePaletteEffect(
    currentImageState: State<StoryImage?>,
    paletteColorState: MutableState<Color>,
) {
    // Keyed on the State object, not its value; value changes reach the flow through snapshotFlow.
    LaunchedEffect(currentImageState) {
        StoryItemScreenUpdatePaletteEffectInvokeSuspendInlinedMapClosure1x1x1(
            // No image yet means no palette to take a colour from.
            snapshotFlow { currentImageState.value }.filterNotNull()
        )
            .flowOn(Dispatchers.IO)
            .collect(
                PaletteColorStateCollector(
                    paletteColorState = paletteColorState
                )
            )
    }
}

@Suppress("LongMethod")
@Composable
internal fun StoryItemScreen(
    story: Story,
    holder: StoriesScopeHolder = koinInject(),
    model: StoryItemViewModel =
        koinViewModel(
            key = story.id.toString(),
            scope = holder.scope,
        ) {
            parametersOf(story)
        },
) {
    val progressStories = model.progressStories.collectAsState()
    val uiState = model.uiStateFlow.collectAsState()

    // Read once on first composition; later changes to the list size do not update this count.
    val storiesCount = remember { uiState.value.storiesList.size }
    // derivedStateOf recomposes readers only when the current element changes, not on every
    // uiState emission.
    val currentStoryElement = remember { derivedStateOf { uiState.value.currentStoryElement } }

    val currentImage = model.currentImage.collectAsState()

    val paletteColorState = remember { mutableStateOf(Color.White) }

    val isPaused = model.isAnimationDone.collectAsState()

    val configuration = LocalConfiguration.current

    // Rebuilt when the configuration or model changes, for example on rotation, so the listener
    // always gets the current screen width in pixels.
    val onTouchListener = remember(configuration, model) {
        val screenWidth = configuration.screenWidthDp.dpToPx()

        StoryImageOnTouchListener(
            screenWidth,
            model.isViewDragged,
            model::showNextSlide,
            model::showPreviousSlide,
            model::resetTimer,
            model::cancelTimer
        )
    }

    StoryItemLayout(
        storiesCount,
        currentImage,
        progressStories,
        currentStoryElement,
        paletteColorState,
        isPaused,
        onTouchListener,
        model::onCloseClick,
        model::onRefreshClick,
        model::storyClicked
    )

    StopTimerOnDispose(model = model)
    UpdatePaletteEffect(
        currentImageState = currentImage,
        paletteColorState = paletteColorState
    )
}
