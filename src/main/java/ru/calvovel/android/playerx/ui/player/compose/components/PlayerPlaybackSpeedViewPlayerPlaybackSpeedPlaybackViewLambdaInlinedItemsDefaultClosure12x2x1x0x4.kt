/*
 * Draws one tick of the speed scale for the item at the given index: a bold stick icon tinted with
 * content gray 1 when the item is significant, and a thin stick tinted with content gray 3
 * otherwise. It implements the four-argument form that receives a Composer and a change mask, and
 * hands its body to callComposable with that composer and 0.
 */
package ru.calvovel.android.playerx.ui.player.compose.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import app.di.callComposable
import ru.calvovel.android.design.compose.color.getContentGray1
import ru.calvovel.android.design.compose.color.getContentGray3
import ru.calvovel.android.playerx.R

class PlayerPlaybackSpeedViewPlayerPlaybackSpeedPlaybackViewLambdaInlinedItemsDefaultClosure12x2x1x0x4(
    private val items: List<PlaybackSpeedItem>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) = callComposable(composer, 0) {
        val item = items[index]
        // The content description is the same player speed string for every tick, whatever its
        // significance.
        Icon(
            imageVector = ImageVector.vectorResource(
                id = if (item.isSignificant) R.drawable.ic_stick_bold else R.drawable.ic_stick_thin,
            ),
            contentDescription = stringResource(id = ru.calvovel.android.strings.R.string.player_speed),
            tint = if (item.isSignificant) {
                MaterialTheme.colorScheme.getContentGray1()
            } else {
                MaterialTheme.colorScheme.getContentGray3()
            }
        )
    }
}
