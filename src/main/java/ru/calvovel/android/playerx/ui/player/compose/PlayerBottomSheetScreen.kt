/*
 * Hosts the full-screen player in a modal bottom sheet and places the player menu sheet and the
 * driver mode view alongside it. The same state objects go unchanged to the layout and to driver
 * mode, so both read the same values. Only the layout gets callbacks with a wrapped minimize
 * action that hides the sheet first; the menu and driver mode keep the originals. screenLoaded is
 * reported once when this composable enters composition.
 */
package ru.calvovel.android.playerx.ui.player.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp

import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch

import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.playerx.ui.player.compose.menu.PlayerMenuBottomSheet
import ru.calvovel.android.playerx.ui.player.compose.menuresolver.resolveMenuConfig
import ru.calvovel.android.playerx.ui.player.compose.model.PlayPauseState
import ru.calvovel.android.playerx.ui.player.compose.model.PlayerLayoutData
import ru.calvovel.android.playerx.ui.player.compose.model.PlayerMutableData

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PlayerBottomSheetScreen(
    callbacks: PlayerCallbacks,
    data: PlayerLayoutData,
    playerMutableState: State<PlayerMutableData>,
    playerPauseState: State<PlayPauseState>,
    bookDownloadProgress: State<Float>,
    isPlayerVisible: Boolean
) {
    val displayBreakpoint = LocalContext.current.getDisplayBreakpoint()
    // Skipping the partially expanded state means the sheet is only ever hidden or fully expanded,
    // so hide() goes straight to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    // Keyed on callbacks so that a new callbacks instance rebuilds the wrapper instead of keeping
    // a stale onMinimizeClick. The wrapper waits for the hide animation to finish and then calls
    // the original minimize, so the sheet slides out before the caller reacts.
    val callbacksModal = remember(callbacks) {
        callbacks.copy(onMinimizeClick = {
            coroutineScope.launch {
                sheetState.hide()
                callbacks.onMinimizeClick()
            }
        })
    }
    // The Unit key runs this once each time the composable enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        callbacks.screenLoaded()
    }
    // onDismissRequest takes the unwrapped minimize because a swipe or a scrim tap already
    // dismisses the sheet. Dp.Unspecified removes the default width cap so the sheet spans wide
    // screens, and safeDrawing insets keep the content clear of the system bars.
    ModalBottomSheet(
        modifier = Modifier
            .fillMaxSize()
            .background(LitresColors.Black.copy(alpha = 0.5f)),
        onDismissRequest = callbacks.onMinimizeClick,
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.background,
        contentWindowInsets = { WindowInsets.safeDrawing },
        shape = RectangleShape,
        dragHandle = null,
        sheetMaxWidth = Dp.Unspecified,
        content = {
            PlayerLayout(
                callbacks = callbacksModal,
                data = data,
                playerMutableState = playerMutableState,
                playerPauseState = playerPauseState,
                bookDownloadProgress = bookDownloadProgress,
                isPlayerVisible = isPlayerVisible
            )
        }
    )

    // The menu shows only on the phone breakpoint while it is flagged visible; a null menuConfig
    // gives an empty item list.
    PlayerMenuBottomSheet(
        onDismissRequest = callbacks.onClosePlayerMenuClicked,
        bookTitle = data.bookTitle,
        authorName = data.authorName,
        items = data.menuConfig?.let {
            resolveMenuConfig(
                isSettingsEnabled = data.isSettingsEnabled,
                isSettingsVisited = data.isSettingsVisited,
                menuConfig = it,
                playerCallbacks = callbacks
            )
        } ?: persistentListOf(),
        visible = data.isMenuVisible && displayBreakpoint == DisplayBreakpoint.PHONE
    )

    // This view is always composed; its isVisible flag decides whether it is shown.
    PlayerDriverModeView(
        bookDuration = data.durationInChapterInSec,
        primaryCoverUrl = data.primaryCoverUrl,
        secondaryCoverUrl = data.secondaryCoverUrl,
        playerMutableState = playerMutableState,
        playerPauseState = playerPauseState,
        playerCallbacks = callbacks,
        isVisible = data.isDriverModeVisible,
        bookTitle = data.bookTitle,
        rewindBackwardValue = data.rewindBackwardValue,
        rewindForwardValue = data.rewindForwardValue
    )
}
