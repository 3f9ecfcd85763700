/*
 * Draws a full-width button row with a download icon and a bold label centred side by side, and
 * tapping anywhere inside it calls onClick. Background, icon tint and text colour all come from
 * the reader colour scheme, so the button follows whatever palette the surrounding screen
 * provides.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.layout.internal.TextJoinAndClipHelper
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ru.calvovel.android.audio.R
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

/**
 * The caller's modifier sits at the start of the chain, so its size or placement rules apply
 * outside the minimum height, background and click area.
 */
@Composable
public fun DownloadAllQuotesButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Reading the composition local subscribes this function, so it recomposes when a different
    // palette is provided.
    val colors = LocalLitresReaderColors.current
    // TextJoinAndClipHelper.f wraps the sized modifier before the background is drawn. The background and click area
    // are added after it, so they cover the same bounds.
    val buttonModifier = TextJoinAndClipHelper.f(
        modifier
            .defaultMinSize(minHeight = 38.dp)
            .fillMaxWidth(),
        12
    )
        .background(colors.buttonSecondaryBackground)
        .clickable(role = Role.Button, onClick = onClick)
        .padding(horizontal = 16.dp, vertical = 16.dp)
    // Inside the 16dp padding, the 20dp icon alone needs 20 + 2 × 16 = 52dp, which is more than
    // the 38dp minimum height, so the padding and content decide the height rather than the
    // minimum.
    Row(
        modifier = buttonModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description because the label next to it already names the
        // action.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_reader_quotes_download_all),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colors.buttonSecondaryContent
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.reader_download_all_quotes),
            color = colors.buttonSecondaryContent,
            fontWeight = FontWeight.Bold,
            style = LitresTextStyles.bodyM
        )
    }
}
