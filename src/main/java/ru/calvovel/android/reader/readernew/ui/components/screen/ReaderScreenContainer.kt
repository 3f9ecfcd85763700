/*
 * Presents a reader screen in one of three ways chosen by the display strategy: a modal bottom
 * sheet, a centred card over a dimmed scrim, or a full panel that slides in from the side. Each
 * container follows a StateFlow<Boolean> show flag. It calls onDismissRequest when the user asks
 * to close, and onHidden only after the hiding has finished, so the caller learns first that a
 * close was asked for and later that it is done. The host overload wires these callbacks to a
 * ReaderScreenHost. Private helpers change the system bars of the dialog window that a view sits
 * in.
 */
package ru.calvovel.android.reader.readernew.ui.components.screen

import android.content.res.Configuration
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.union
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNot
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors
import ru.calvovel.android.reader.uikit.color.LitresReaderPalette
import ru.calvovel.android.reader.uikit.components.ReaderDragLine

/**
 * Maximum sheet width used when a strategy asks for a constrained width on tablets or in
 * landscape.
 */
private val ConstrainedWidth = 500.dp

@Composable
fun ReaderScreenContainer(
    strategy: ReaderScreenDisplayStrategy,
    isShow: StateFlow<Boolean>,
    onDismissRequest: () -> Unit,
    onHidden: () -> Unit,
    content: @Composable () -> Unit,
) {
    when (strategy) {
        is ReaderScreenDisplayStrategy.BottomSheet -> BottomSheetContainer(strategy, isShow, onDismissRequest, onHidden, content)
        is ReaderScreenDisplayStrategy.Dialog -> CardContainer(strategy, isShow, onDismissRequest, onHidden, content)
        is ReaderScreenDisplayStrategy.General -> GeneralContainer(strategy, isShow, onDismissRequest, onHidden, content)
    }
}

/**
 * The same container driven straight by a host: its show flag, hide() on dismiss and finalizeHide()
 * once the exit animation is over.
 */
@Composable
fun ReaderScreenContainer(
    strategy: ReaderScreenDisplayStrategy,
    host: ReaderScreenHost<*, *>,
    content: @Composable () -> Unit,
) {
    ReaderScreenContainer(
        strategy = strategy,
        isShow = host.isShow,
        onDismissRequest = { host.hide() },
        onHidden = { host.finalizeHide() },
        content = content,
    )
}

@Composable
private fun BottomSheetContainer(
    sheet: ReaderScreenDisplayStrategy.BottomSheet,
    isShow: StateFlow<Boolean>,
    onDismissRequest: () -> Unit,
    onHidden: () -> Unit,
    content: @Composable () -> Unit
) {
    // Returning false for a move to Hidden stops swipes and scrim taps from closing a
    // non-dismissable sheet; every other sheet value is still allowed.
    val state = rememberModalBottomSheetState(
        skipPartiallyExpanded = sheet.skipPartiallyExpanded,
        confirmValueChange = { sheet.isDismissable || it != SheetValue.Hidden },
    )
    // Only false values get through; a StateFlow gives its current value on collect, so composing
    // while the flag is false hides the sheet at once. state.hide() suspends until the animation
    // ends, so onHidden always follows a finished hide. The effect restarts if the flow or the
    // sheet state changes.
    LaunchedEffect(isShow, state) {
        isShow
            .filterNot { it }
            .collect {
                state.hide()
                onHidden()
            }
    }
    val isTablet = LocalContext.current.isTablet()
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Either condition alone is enough: a phone in landscape with constrainWidthInLandscape gets
    // 500 dp even when constrainWidthOnTablet is false.
    val width = if ((sheet.constrainWidthOnTablet && isTablet) ||
        sheet.constrainWidthInLandscape && isLandscape
    ) {
        ConstrainedWidth
    } else {
        Dp.Unspecified
    }
    ModalBottomSheet(
        onDismissRequest = { if (sheet.isDismissable) onDismissRequest() },
        modifier = Modifier.statusBarsPadding(),
        sheetState = state,
        sheetMaxWidth = width,
        containerColor = backgroundColor(sheet),
        dragHandle = if (sheet.showDragLine) {
            { ReaderDragLine() }
        } else {
            null
        },
    ) {
        // The SideEffect runs after every successful recomposition of the sheet content, so the
        // bars are hidden again whenever the content recomposes.
        if (sheet.forceFullscreenImmersiveMode) {
            val view = LocalView.current
            SideEffect { view.hideSystemBarsAction() }
        }
        content()
    }
}

@Composable
private fun CardContainer(
    dialog: ReaderScreenDisplayStrategy.Dialog,
    isShow: StateFlow<Boolean>,
    onDismissRequest: () -> Unit,
    onHidden: () -> Unit,
    content: @Composable () -> Unit
) {
    // Starting at false means the first true value from the flag plays the enter animation instead
    // of popping in.
    val state = remember { MutableTransitionState(false) }
    LaunchedEffect(isShow, state) {
        // Each flag value becomes the new animation target; the animation itself runs the
        // transition.
        isShow.collect { show ->
            state.targetState = show
        }
    }
    LaunchedEffect(state) {
        // snapshotFlow emits only when the value changes, so onHidden fires once each time the
        // state settles fully hidden. Because the state is idle and hidden at the start, the first
        // collection can also emit true.
        snapshotFlow { state.isIdle && !state.currentState }
            .filter { it }
            .collect { onHidden() }
    }
    // This stays true during both the enter and the exit animation (target true, or current still
    // true), so back presses are taken over the whole time the card is on screen.
    val isVisible = state.currentState || state.targetState

    // Back always requests a dismiss, whatever dismissOnClickOutside is set to.
    BackHandler(isVisible) { onDismissRequest() }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Фоновый слой с плавной анимацией прозрачности
        AnimatedVisibility(
            visibleState = state,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The scrim takes every tap without a ripple. Even when dismissOnClickOutside is
            // false, taps stop here and never reach the reader beneath.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { if (dialog.dismissOnClickOutside) onDismissRequest() },
            )
        }
        // Анимация центрального поп-ап виджета с отступом от системных элементов интерфейса
        AnimatedVisibility(
            visibleState = state,
            modifier = Modifier
                .align(Alignment.Center)
                .windowInsetsPadding(
                    WindowInsets.systemBars.union(WindowInsets.displayCutout),
                ),
            enter = scaleIn(initialScale = .92f) + fadeIn(),
            exit = scaleOut(
                targetScale = .92f,
            ) + fadeOut(),
        ) {
            DialogSurfaceContent(dialog, content)(this)
        }
    }
}

@Composable
private fun GeneralContainer(
    general: ReaderScreenDisplayStrategy.General,
    isShow: StateFlow<Boolean>,
    onDismissRequest: () -> Unit,
    onHidden: () -> Unit,
    content: @Composable () -> Unit
) {
    // Uses the same show, hide and onHidden pattern as the card container, but with no scrim and
    // no outside-click handling.
    val state = remember { MutableTransitionState(false) }
    LaunchedEffect(isShow, state) {
        isShow.collect { show ->
            state.targetState = show
        }
    }
    LaunchedEffect(state) {
        snapshotFlow { state.isIdle && !state.currentState }
            .filter { it }
            .collect { onHidden() }
    }
    val isVisible = state.currentState || state.targetState
    BackHandler(isVisible) { onDismissRequest() }
    // The offset lambda returns the full width, so the content starts one width off to the right.
    // For example, a 1080 px wide panel starts at x = 1080 and slides to 0 in 250 ms; on exit it
    // moves back the same way.
    AnimatedVisibility(
        visibleState = state,
        enter = slideInHorizontally(animationSpec = tween(250)) { it },
        exit = slideOutHorizontally(animationSpec = tween(250)) { it },
    ) {
        content()
    }
}

@Composable
private fun InheritReaderStatusBarAppearance() {
    val colors = LocalLitresReaderColors.current
    // Black and DarkGrey count as dark palettes; for those, invertColors is passed as true.
    val useDarkIcons = colors.palette == LitresReaderPalette.Black ||
        colors.palette == LitresReaderPalette.DarkGrey

    val view = LocalView.current
    SideEffect {
        view.inheritLightStatusBarsAction(invertColors = useDarkIcons)
    }
}

/**
 * Sets the light status and navigation bar icons of the dialog window this view sits in; inverted
 * colours ask for dark-theme bars. Outside a dialog window nothing changes.
 */
private fun View.inheritLightStatusBarsAction(invertColors: Boolean) {
    // Returns early unless the view's parent provides a window, so plain activity views are left
    // as they are.
    val window = (parent as? DialogWindowProvider)?.window ?: return
    val controller = WindowInsetsControllerCompat(window, this)
    // Light appearance asks for dark icons, which are readable on light bars; inverting turns it
    // off on both status and navigation bars.
    controller.isAppearanceLightStatusBars = !invertColors
    controller.isAppearanceLightNavigationBars = !invertColors
}

/**
 * Hides the status and navigation bars of the dialog window this view sits in (they come back
 * transiently on a swipe). Outside a dialog window nothing changes.
 */
private fun View.hideSystemBarsAction() {
    val window = (parent as? DialogWindowProvider)?.window ?: return
    val controller = WindowInsetsControllerCompat(window, this)
    // Set before hiding, so a swipe brings the bars back only for a moment.
    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    controller.hide(WindowInsetsCompat.Type.systemBars())
}

/**
 * Reads only the colour composition local, so it can be read-only and skip its own recompose
 * group.
 */
@ReadOnlyComposable
@Composable
internal fun backgroundColor(strategy: ReaderScreenDisplayStrategy): Color {
    val colors = LocalLitresReaderColors.current
    // Strategies marked isSurfaceBackground get the palette's surface colour; all others get the
    // plain background colour.
    return if (strategy.isSurfaceBackground) colors.surface else colors.background
}
