/*
 * Defines a fixed composable column body. It shows a profile image, a name-and-phone data block,
 * and a centered, full-width row of four hot-key buttons taken from HotKeyItems. Fixed vertical
 * spacers separate these parts, and Dimens.spacing gaps separate the buttons.
 */
package org.koin.generated.DefaultKy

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

// Sample content shown inside the user info container
internal val lambda2: @Composable ColumnScope.() -> Unit = {
    ProfileImage(imageUrl = "https://vk.com/sticker/1-6157-512")
    Spacer(Modifier.height(16.dp))
    UserInfoBlocks.UserInfoDataBlock(
        firstName = "Клиент В.",
        lastName = "+7 (999) 999-99-99",
        flagColor = Color.Blue
    )
    Spacer(Modifier.height(24.dp))
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Indexes 0 through 3 are read directly, so HotKeyItems.items needs at least four entries
        // or this throws IndexOutOfBoundsException.
        HotKeyView(HotKeyItems.items[0], iconTint = ColorFilter.tint(Color.Black), borderColor = Color.Magenta)
        // Three such spacers separate the four buttons.
        Spacer(Modifier.width(Dimens.spacing))
        // With no borderColor given, this button relies on HotKeyView's default border.
        HotKeyView(HotKeyItems.items[1], iconTint = ColorFilter.tint(Color.Yellow))
        Spacer(Modifier.width(Dimens.spacing))
        HotKeyView(HotKeyItems.items[2], iconTint = ColorFilter.tint(Color.Magenta), borderColor = Color.Yellow)
        Spacer(Modifier.width(Dimens.spacing))
        // The fourth button passes neither tint nor border, so both come from HotKeyView's
        // defaults.
        HotKeyView(HotKeyItems.items[3])
    }
}
