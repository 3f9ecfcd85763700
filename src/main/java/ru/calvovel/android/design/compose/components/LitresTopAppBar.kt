/*
 * Builds a Material 3 top bar with a back arrow on the left, a close button among the actions and
 * a caller-supplied title, all tinted with one content color. LitresTopAppBar passes its two
 * colors to litresTopAppBarColors, which spreads them over every TopAppBarColors slot. CloseButton
 * is reached only through the actions slot, and the preview renders the bar with no-op callbacks
 * and default theme colors.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.calvovel.android.design.R
import ru.calvovel.android.design.compose.color.getContentPrimary

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun LitresTopAppBar(
    modifier: Modifier = Modifier,
    onNavigationClick: () -> Unit,
    onCloseClick: () -> Unit,
    title: @Composable () -> Unit = {},
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = MaterialTheme.colorScheme.getContentPrimary(),
) {
    // The test tag is appended to the caller's modifier, so caller modifiers apply first. The
    // statusBars insets make the bar pad itself below the system status bar.
    TopAppBar(
        modifier = modifier.testTag("TOP_APP_BAR_ROOT_TAG"),
        title = title,
        navigationIcon = {
            IconButton(
                onClick = onNavigationClick
            ) {
                // The tint is set here as well as through navigationIconContentColor; both receive
                // the same contentColor, so the arrow matches the title and close icon.
                Icon(
                    tint = contentColor,
                    painter = painterResource(R.drawable.ic_arrow_back_24),
                    contentDescription = stringResource(id = R.string.accessibility_back_button_navigation)
                )
            }
        },
        actions = { CloseButton(onCloseClick, contentColor)  },
        windowInsets = WindowInsets.statusBars,
        colors = TopAppBarDefaults.litresTopAppBarColors(
            containerColor = containerColor,
            contentColor = contentColor
        )
    )
}

/**
 * The close action of [LitresTopAppBar]: a filled close icon in the given tint.
 */
@Composable
private fun CloseButton(onClick: () -> Unit, tint: Color) {
    IconButton(onClick = onClick) {
        Icon(imageVector = Icons.Filled.Close, contentDescription = "Close", tint = tint)
    }
}

@Preview
@[Composable OptIn(ExperimentalMaterial3Api::class)]
fun PreviewTopAppBar() {
    LitresTopAppBar(
        onNavigationClick = {},
        onCloseClick = {}
    )
}

/**
 * Maps two colors onto all five slots. scrolledContainerColor reuses containerColor, so the bar
 * does not change color when content scrolls under it. Navigation, title and action content all
 * take contentColor. The defaults match those of LitresTopAppBar.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun TopAppBarDefaults.litresTopAppBarColors(
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = MaterialTheme.colorScheme.getContentPrimary(),
): TopAppBarColors =
    TopAppBarColors(
        containerColor = containerColor,
        scrolledContainerColor = containerColor,
        navigationIconContentColor = contentColor,
        titleContentColor = contentColor,
        actionIconContentColor = contentColor
    )
