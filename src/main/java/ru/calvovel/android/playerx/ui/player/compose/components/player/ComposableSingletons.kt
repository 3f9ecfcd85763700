/*
 * Holds composable lambdas in nested objects so each is created once and reused: a track and a
 * thumb for the player seek bar, and preview layouts for the sync and timer buttons. The track and
 * thumb lambdas take the SliderState that a Material 3 slider passes to its track and thumb slots.
 * The previews pass empty click handlers, so tapping does nothing.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.accentOrangeContent
import ru.calvovel.android.design.compose.extensions.LitresSpacer

internal object ComposableSingletons {

    /**
     * SliderState is marked experimental in Material 3, so any code using it needs this opt-in.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    internal object PlayerSeekBarKt {
        // Slider track without a gap between the thumb and the track
        val seekBarTrack: @Composable (SliderState) -> Unit = { state ->
            SliderDefaults.Track(
                sliderState = state,
                modifier = Modifier
                    .height(4.dp)
                    .testTag("PLAYER_LAYOUT_PLAYER_SLIDER_TRACK_TAG"),
                colors = customSliderColors(),
                drawStopIndicator = null,
                thumbTrackGapSize = 0.dp,
            )
        }

        // Round orange slider thumb
        val seekBarThumb: @Composable (SliderState) -> Unit = { _ ->
            Spacer(
                modifier = Modifier
                    .size(20.dp)
                    .background(MaterialTheme.colorScheme.accentOrangeContent, CircleShape)
            )
        }
    }

    internal object PlayerSyncButtonKt {
        /**
         * The fixed 400 dp white box gives the button a known size and background to render
         * against.
         */
        val syncButtonPreview: @Composable () -> Unit = {
            Box(Modifier.size(400.dp).background(LitresColors.White)) {
                PlayerSyncButton({}, false, false)
            }
        }
    }

    internal object PlayerTimerButtonKt {

        val timerButtonPreview: @Composable () -> Unit = {
            Column {
                // These two calls differ only in their second argument, so the preview shows both
                // of its states stacked, 8 dp apart.
                PlayerTimerButton({}, false, false)
                LitresSpacer(8.dp)
                PlayerTimerButton({}, true, false)
            }
        }
    }

}
