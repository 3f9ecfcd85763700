/*
 * Holds two prebuilt composable lambdas for a Material 3 slider: a 4 dp track tagged for UI tests
 * and a 20 dp circular thumb in the accent orange color. Each lambda is built once, when the
 * object is first loaded, and is then handed out unchanged through a getter, so every caller
 * reuses the same instance across recompositions. The opt-in is needed because SliderState and
 * SliderDefaults.Track are experimental Material 3 API.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package ru.calvovel.android.playerx.ui.player.compose.components.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.accentOrangeContent
import app.di.typed

@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsPlayerSeekBarKt {
    /**
     * Track content: passing null for the stop indicator draws none, and a 0 dp thumb gap lets the
     * active and inactive segments run right up to the thumb; colors come from customSliderColors.
     */
    private val trackLambda: Function3<SliderState, Composer?, Int, Unit> =
        composableLambdaInstance(
            -1566011039,
            false,
            @Composable { state: SliderState ->

                SliderDefaults.Track(
                    sliderState = state,
                    modifier =
                    Modifier
                        .height(4.dp)
                        .testTag("PLAYER_LAYOUT_PLAYER_SLIDER_TRACK_TAG"),
                    colors = customSliderColors(),
                    drawStopIndicator = null,
                    thumbTrackGapSize = 0.dp,
                )
            },
        ) .typed()
    /**
     * Thumb content ignores the slider state, so it looks the same at every position and while
     * dragging.
     */
    private val thumbLambda: Function3<SliderState, Composer?, Int, Unit> =
        composableLambdaInstance(
            -863415200,
            false,
            @Composable { _: SliderState ->

                Spacer(modifier = Modifier.size(20.dp).background(MaterialTheme.colorScheme.accentOrangeContent, CircleShape))
            },
        ) .typed()

    internal val sliderTrackContentLambda: Function3<SliderState, Composer?, Int, Unit> get() = trackLambda
    internal val sliderThumbContentLambda: Function3<SliderState, Composer?, Int, Unit> get() = thumbLambda
}
