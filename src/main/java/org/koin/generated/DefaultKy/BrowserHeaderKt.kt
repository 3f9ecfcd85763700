/*
 * Draws a browser-style header: a back arrow or a fixed gap, a title, and a close cross, with an
 * optional thin divider underneath. Background and icon tint are chosen on every composition from
 * SDKLibrary.ColorSchemeSelector.isDarkTheme(), so the theme is read at draw time rather than
 * passed in. The title comes from a lambda that is invoked inside the Row. Both clicks go straight
 * to the caller's callbacks, and the function keeps no state of its own.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import sid.sdk.auth.R

/**
 * Browser header with back and close button
 * @param showDivider shows an underline at the bottom of the header
 * @param showBack shows back button
 * @param text description
 */
@Composable
fun BrowserHeader(
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    text: () -> String,
    showBack: Boolean,
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
) {
    // Colors are ARGB longs. The light theme gets opaque white, while the dark theme gets a mostly
    // transparent white so the dark surface behind it shows through.
    val whiteLightTheme = Color(0xFFFFFFFF)
    val whiteDarkThemeAlpha = Color(0x03FFFFFF)
    Column(
        modifier = modifier.background(if (SDKLibrary.ColorSchemeSelector.isDarkTheme()) whiteDarkThemeAlpha else whiteLightTheme),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // When there is no back button, a Spacer of Dimens.spacerSize takes the leading slot,
            // so the title starts after a fixed gap instead of at the edge.
            if (showBack) {
                // The padding is set on the Image inside the clickable Box, so the tappable area
                // includes that padding and not only the icon.
                Box(modifier = Modifier.clickable { onBackClick() }, contentAlignment = Alignment.TopStart) {
                    Image(
                        painterResource(R.drawable.ic_sid_arrow_left),
                        stringResource(R.string.sid_browser_header_back_button_text),
                        modifier = Modifier.padding(Dimens.buttonPadding),
                        colorFilter = ColorFilter.tint(
                            color =
                                if (SDKLibrary.ColorSchemeSelector.isDarkTheme()) {
                                    // Each icon picks its tint from the same dark/light pair,
                                    // which the close icon below repeats.
                                    Color(0xFFADADAD)
                                } else {
                                    Color(0xFF939393)
                                },
                        ),
                    )
                }
            } else {
                Spacer(modifier = Modifier.size(Dimens.spacerSize))
            }
            // weight(1f) gives the title all the width the icons leave, which pushes the close
            // button to the end. The title is centered vertically while the icons stay top-aligned
            // by the Row's Alignment.Top.
            TextCollection.browserHeaderText(text(), Modifier.weight(1f).align(Alignment.CenterVertically))
            // The close button is drawn whatever the value of showBack.
            Box(modifier = Modifier.clickable { onCloseClick() }, contentAlignment = Alignment.TopStart) {
                Image(
                    painterResource(R.drawable.ic_sid_cross),
                    stringResource(R.string.sid_browser_header_close_button_text),
                    modifier = Modifier.padding(Dimens.buttonPadding),
                    colorFilter = ColorFilter.tint(
                        color =
                            if (SDKLibrary.ColorSchemeSelector.isDarkTheme()) {
                                Color(0xFFADADAD)
                            } else {
                                Color(0xFF939393)
                            },
                    ),
                )
            }
        }
        // The divider is a full-width Spacer of Dimens.dividerHeight filled with a translucent
        // dark color. It is shown unless the caller passes false.
        if (showDivider) {
            Spacer(modifier = Modifier.height(Dimens.dividerHeight).fillMaxWidth().background(Color(0x14080808)))
        }
    }
}
