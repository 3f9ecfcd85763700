/*
 * Draws the title bar of the reader settings: a centered settings title, an optional back icon at
 * the start and a close icon at the end. All three are tinted with the primary color of the reader
 * palette. The caller chooses whether the back button appears and supplies both click handlers,
 * which do nothing by default. The caller's modifier sizes and places only the outer Box. Each
 * child builds its own modifier and is aligned inside that box.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.calvovel.android.audio.R
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

@Composable
fun SettingsHeader(
    showStartButton: Boolean = false,
    onStartClick: () -> Unit = {},
    onEndClick: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // The palette is read once, so the icons and the title share one primary color and all
    // recompose together when the palette changes.
    val readerColors = LocalLitresReaderColors.current

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // When this is false the back button is not composed at all, and the title still stays
        // centered because its padding is the same on both sides.
        if (showStartButton) {
            // The 12dp image sits inside an IconButton, so the tappable area is larger than the
            // drawn arrow.
            IconButton(
                onClick = onStartClick,
                modifier = Modifier.align(Alignment.CenterStart), content = {
                    Image(
                        painter = painterResource(id = R.drawable.ic_back),
                        contentDescription = "Back",
                        modifier = Modifier.size(12.dp),
                        colorFilter = ColorFilter.tint(readerColors.primary),
                    )
                }
            )
        }

        // The title fills the width minus 48dp on each side. That space is kept for the icon
        // buttons whether or not the back button is shown, so the text stays centered and does not
        // run under either icon.
        Text(
            text = stringResource(R.string.reader_settings_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 48.dp)
                .align(Alignment.Center),
            color = readerColors.primary,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = LitresTextStyles.bodyL,
        )

        // The close button is composed in every case, whatever showStartButton is, and is pinned
        // to the end edge.
        IconButton(
            onClick = onEndClick,
            modifier = Modifier.align(Alignment.CenterEnd), content = {
                Image(
                    painter = painterResource(id = R.drawable.ic_cross),
                    contentDescription = "Close",
                    modifier = Modifier.size(12.dp),
                    colorFilter = ColorFilter.tint(readerColors.primary),
                )
            }
        )
    }
}
