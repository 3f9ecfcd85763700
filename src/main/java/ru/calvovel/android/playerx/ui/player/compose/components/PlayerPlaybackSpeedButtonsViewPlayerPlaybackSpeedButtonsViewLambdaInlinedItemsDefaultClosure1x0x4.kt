/*
 * Renders one row of a lazy list of playback speeds as a fixed-size, test-tagged SpeedButton for
 * items[index]. The list, current speed and callback are captured at construction, so the
 * selection shown reflects the speed known when this object was built.
 */
package ru.calvovel.android.playerx.ui.player.compose.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

class PlayerPlaybackSpeedButtonsViewPlayerPlaybackSpeedButtonsViewLambdaInlinedItemsDefaultClosure1x0x4(
    private val items: List<Float>,
    private val currentSpeed: Float,
    private val onSelectPlaybackSpeed: (Float) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val speed = items[index]

        SpeedButton(
            modifier = Modifier
                .widthIn(min = 64.dp, max = 92.dp)
                .height(40.dp)
                .wrapContentWidth()
                .padding(horizontal = 4.dp)
                .testTag(PlayerPlaybackSpeedPlaybackViewTestTags.PLAYER_PLAYBACK_SPEED_BTN_ITEM_TAG),
            speed = speed,
            onSelectPlaybackSpeed = onSelectPlaybackSpeed,
            selected = speed == currentSpeed
        )
    }
}
