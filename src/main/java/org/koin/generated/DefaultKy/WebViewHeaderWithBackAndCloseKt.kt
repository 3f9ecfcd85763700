/*
 * Draws a web-view header: a status-bar-height spacer, then a row with an optional back arrow at
 * the start and a close cross at the end. Both icons are tinted white or black by theme, and the
 * background switches between dark and light grey the same way. On each composition the composable
 * first reports the header's full height to onPaddingListener, so the caller can offset the
 * content beneath it. isShowBack is a lambda that is read at composition, so the arrow follows
 * whatever state it reads.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import org.koin.generated.DefaultKy.ColorSchemeSelector.isDarkTheme
import sid.sdk.auth.R

@Composable
fun WebViewHeaderWithBackAndClose(
    isShowBack: () -> Boolean,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onPaddingListener: (Dp) -> Unit
) {
    val density = LocalDensity.current
    // getTop gives pixels, which are converted to Dp. For example, 72 px at density 3.0 gives 24
    // dp.
    val statusBarPx = WindowInsets.statusBars.getTop(density)
    val statusBarDp = with(density) { statusBarPx.toDp() }
    // The icons make the row Dimens.X tall, so this sum equals the column's height, as in 24 dp
    // plus Dimens.X. It runs on every recomposition, not once.
    onPaddingListener(statusBarDp + Dimens.X)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color(if (isDarkTheme()) 0xFF121212 else 0xFFF5F5F5)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The spacer lets the background extend under the status bar while the buttons sit below
        // it.
        Spacer(Modifier.height(statusBarDp).fillMaxWidth())
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val buttonsColor = Color(if (isDarkTheme()) 0xFFFFFFFF else 0xFF000000)
            // Keyed on the colour, so the tint filter is rebuilt only when the theme flips between
            // white and black.
            val colorModifier = remember(buttonsColor) {
                mutableStateOf(
                    ColorFilter.tint(buttonsColor)
                )
            }

            // Without the arrow, the weighted spacer starts the row and the cross stays at the
            // end.
            if (isShowBack()) {
                // ContentScale.None draws the drawable unscaled inside the Dimens.X box.
                Image(
                    painter = painterResource(R.drawable.ic_sid_arrow_big),
                    contentDescription = "Вернуться назад",
                    modifier = Modifier
                        .size(Dimens.X)
                        .clickable { onBack() },
                    contentScale = ContentScale.None,
                    colorFilter = colorModifier.value
                )
            }
            // The weight pushes the close button to the end of the row.
            Spacer(Modifier.weight(1f))
            Image(
                painter = painterResource(R.drawable.ic_sid_cross_without_curve),
                contentDescription = "Закрыть браузер",
                modifier = Modifier
                    .size(Dimens.X)
                    .clickable { onClose() },
                contentScale = ContentScale.None,
                colorFilter = colorModifier.value
            )
        }
    }
}
