/*
 * Draws the audio player's compact top bar: a collapse button on the left and, on the right, an
 * optional download button, a menu button and the popup menu it controls. The bar holds no UI
 * state of its own. Download state, progress, menu items and menu visibility all come from the
 * caller, and every tap is passed back through a callback. The menu opens only when the caller
 * reacts to onOpenMenuClicked by passing isMenuVisible = true, and closes when it reacts to
 * onCloseMenuClicked. A download tap plays two kinds of haptic feedback, then picks its callback
 * from the current download state.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.player

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import ru.calvovel.android.commons.utils.createVibrator
import ru.calvovel.android.commons.utils.makeHaptic
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.DownloadButton
import ru.calvovel.android.design.compose.components.DownloadState
import ru.calvovel.android.design.compose.components.litresTopAppBarColors
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.playerx.ui.player.compose.menu.PlayerMenuItem
import ru.calvovel.android.playerx.ui.player.compose.menu.PlayerMenuPopUp
import ru.calvovel.android.playerx.ui.player.compose.theme.RoundButtonWrapper
import ru.calvovel.android.strings.R

/**
 * Stateless toolbar. downloadPercent is taken as a State and handed to DownloadButton without its
 * value being read here.
 */
@Composable
fun PlayerToolbar(
    onMinimizeButtonClicked: () -> Unit,
    onOpenMenuClicked: () -> Unit,
    onCloseMenuClicked: () -> Unit,
    onDownloadClicked: () -> Unit,
    onCancelDownloadClicked: () -> Unit,
    menuItems: ImmutableList<PlayerMenuItem>,
    isMenuDisabled: Boolean,
    isMenuLarge: Boolean,
    isDownloadHidden: Boolean,
    downloadState: DownloadState,
    downloadPercent: State<Float>,
    isMenuVisible: Boolean,
) {
    val context = LocalContext.current
    // With no keys, the vibrator is created once while this composable stays in the composition,
    // so a later change of LocalContext does not recreate it.
    val vibrator = remember {
        createVibrator(context)
    }
    val haptic = LocalHapticFeedback.current

    // The bar is fixed at 40.dp high with 16.dp side padding, so the buttons must fit in that
    // height.
    TopAppBar(
        title = {},
        modifier = Modifier
            .height(40.dp)
            .padding(horizontal = 16.dp),
        navigationIcon = {
            RoundButtonWrapper(
                modifier = Modifier.testTag("PLAYER_LAYOUT_COLLAPSE_BTN_ROOT_TAG"),
                onClick = onMinimizeButtonClicked,
                icon = {
                    Icon(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(id = ru.calvovel.android.strings.R.drawable.ic_arrow_down),
                        tint = MaterialTheme.colorScheme.contentPrimary,
                        contentDescription = null,
                    )
                },
            )
        },
        actions = {
            if (!isDownloadHidden) {
                // No onClick is given to this wrapper; the tap is handled by onDownloadClick,
                // which is passed to DownloadButton inside the icon slot.
                RoundButtonWrapper(
                    modifier = Modifier.testTag("PLAYER_LAYOUT_DOWNLOAD_BOOK_BTN_ROOT_TAG"),
                    icon = {
                        val color = MaterialTheme.colorScheme.contentPrimary
                        val description = when (downloadState) {
                            // The accessibility description follows the state. This when is used
                            // as a value and has no else, so it must cover every DownloadState
                            // case.
                            DownloadState.NotDownloaded -> stringResource(R.string.action_download)
                            DownloadState.Downloaded -> stringResource(R.string.downloaded_status_description)
                            is DownloadState.Downloading -> stringResource(R.string.downloading_status_description)
                        }
                        val onDownloadClick = remember(
                            vibrator,
                            haptic,
                            downloadState,
                            onCancelDownloadClicked,
                            onDownloadClicked
                        ) {
                            {
                                // Both the vibrator pulse and Compose's LongPress feedback fire on
                                // every tap, even in the Downloaded state, where no callback
                                // follows.
                                makeHaptic(vibrator, true)
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                // downloadState is one of the remember keys, so a state change
                                // rebuilds this lambda. For example, once NotDownloaded becomes
                                // Downloading, the next tap calls onCancelDownloadClicked rather
                                // than onDownloadClicked.
                                when (downloadState) {
                                    DownloadState.NotDownloaded -> onDownloadClicked()
                                    is DownloadState.Downloading -> onCancelDownloadClicked()
                                    // A finished download ignores taps apart from the haptic
                                    // feedback above.
                                    DownloadState.Downloaded -> Unit
                                }
                            }
                        }
                        DownloadButton(
                            downloadState,
                            downloadPercent,
                            color,
                            false,
                            onDownloadClick,
                            contentDescription = description,
                        )
                    },
                )
                // The gap between the download and menu buttons is 16.dp.
                LitresSpacer(16.dp)
            } else {
                // With the download button hidden, a fixed 56.dp gap stands in its place, so the
                // menu button is not pushed up against the collapse side.
                LitresSpacer(56.dp)
            }

            RoundButtonWrapper(
                modifier = Modifier.testTag("PLAYER_LAYOUT_MENU_BTN_ROOT_TAG"),
                onClick = onOpenMenuClicked,
                active = !isMenuDisabled,
                hasActiveBackground = isMenuVisible,
                icon = {
                    Icon(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(id = ru.calvovel.android.strings.R.drawable.ic_path),
                        tint = MaterialTheme.colorScheme.contentPrimary,
                        contentDescription = null,
                    )
                },
            )

            // The built popup has one size (min 320.dp wide); isMenuLarge has no slot there.
            PlayerMenuPopUp(
                onDismissRequest = onCloseMenuClicked,
                items = menuItems,
                visible = isMenuVisible
            )
        },
        colors = TopAppBarDefaults.litresTopAppBarColors(
            MaterialTheme.colorScheme.background
        )
    )
}

/**
 * Shows the bar with one menu item and isMenuVisible = true, so the popup renders open. The
 * callbacks are empty, so taps change nothing in the preview.
 */
@Preview
@Composable
fun PlayerToolbarPreview() {
    PreviewLitresTheme {
        // derivedStateOf { 0f } supplies a State that always holds zero progress, which matches
        // the NotDownloaded state.
        PlayerToolbar(
            onMinimizeButtonClicked = {},
            onOpenMenuClicked = {},
            onCloseMenuClicked = {},
            onDownloadClicked = {},
            onCancelDownloadClicked = {},
            menuItems = listOf<PlayerMenuItem>(
                PlayerMenuItem({}, R.string.book_fragment_about_book_title, R.drawable.ic_bookmark_selected),
            ).toImmutableList(),
            isDownloadHidden = false,
            isMenuDisabled = false,
            isMenuVisible = true,
            downloadState = DownloadState.NotDownloaded,
            downloadPercent = derivedStateOf { 0f },
            isMenuLarge = false,
        )
    }
}
