/*
 * Supplies a Compose column body for a shimmer placeholder: an avatar shimmer, a user info shimmer
 * and a row of four hot key shimmers, separated by spacers whose heights come from Dimens.
 */
package org.koin.generated.DefaultKy

import zaltafen.sdk.ui.utils.extensions.isDeviceScreenScaleWasChanged
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object ShimmerColumnContent {
    val content: @Composable ColumnScope.() -> Unit = {
        AvatarShimmer.render()
        Spacer(modifier = Modifier.height(Dimens.spacingAfterAvatar))
        UserInfoDataBlockShimmer.render()
        Spacer(modifier = Modifier.height(Dimens.spacingAfterUserInfo))
        // Horizontal arrangement that depends on the device screen scale setup
        val currentRow = if (isDeviceScreenScaleWasChanged) Arrangement.SpaceEvenly else Arrangement.spacedBy(space = Dimens.hotKeySpacing, alignment = Alignment.CenterHorizontally)
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = currentRow) {
            // Four iterations, i from 0 to 3. When the arrangement check holds, 4 != i + 1
            // excludes only the last item, i = 3, so the spacers fall between items and never
            // after the end.
            for (i in 0..3) {
                hotKeyShimmer.render()
                if (currentRow == Arrangement.Center && 4 != i + 1) {
                    Spacer(modifier = Modifier.width(Dimens.hotKeySpacing))
                }
            }
        }
    }
}
