/*
 * Hosts the one-click loader UI in a container the user cannot close. OneClickLoaderSheet collects
 * the view model's UI state, builds the callbacks once and passes both to OneClickLoaderContent
 * inside OneClickLoaderContainer. The container reads the display breakpoint from the context. On
 * PHONE it shows a modal bottom sheet that refuses the Hidden value. On other breakpoints it shows
 * a dimmed full-screen overlay with a fixed-width centered card, and both branches share the
 * corner radius and accent background.
 */
package ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.first
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel.OneClickLoaderViewModel
import ru.calvovel.android.commons.extensions.displayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.design.compose.color.getBackgroundAccentNew
import ru.calvovel.android.design.compose.components.LitresRootContainer

/**
 * Rounds the two top corners of the phone sheet and all four corners of the centered card.
 */
private val SheetCornerRadius = 16.dp

/**
 * The card keeps this fixed width on non-phone breakpoints instead of stretching across the
 * screen.
 */
private val ContainerWidth = 460.dp

/**
 * Контейнер OneClickLoaderSheet: на телефоне — [ModalBottomSheet], на больших экранах —
 * центрированный [LitresRootContainer] без спейсера.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun OneClickLoaderContainer(content: @Composable () -> Unit) {
    val displayBreakpoint = LocalContext.current.displayBreakpoint
    if (displayBreakpoint == DisplayBreakpoint.PHONE) {
        // skipPartiallyExpanded removes the half-open stop, and confirmValueChange vetoes every
        // move to Hidden, so neither a swipe nor a scrim tap closes the sheet; the empty
        // onDismissRequest below offers no other way out.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { it != SheetValue.Hidden },
        )

        // Как только шит достиг состояния Expanded, вызываем expand().
        LaunchedEffect(sheetState) {
            // first{} stops collecting at the first Expanded value, so expand() runs at most once
            // per remembered sheet state.
            snapshotFlow { sheetState.currentValue }
                .first { it == SheetValue.Expanded }
            sheetState.expand()
        }

        val bottomSheetShape = RoundedCornerShape(topStart = SheetCornerRadius, topEnd = SheetCornerRadius)
        // With no drag handle and insets limited to the navigation bars, the content sits above
        // the system navigation area.
        ModalBottomSheet(
            onDismissRequest = {},
            sheetState = sheetState,
            shape = bottomSheetShape,
            containerColor = MaterialTheme.colorScheme.getBackgroundAccentNew(),
            dragHandle = null,
            contentWindowInsets = { WindowInsets.navigationBars },
            content = {
                content()
            },
        )
    } else {
        val interactionSource = remember { MutableInteractionSource() }
        // The half-transparent layer fills the screen, and its clickable with an empty handler and
        // no indication swallows taps outside the card without showing a ripple, so nothing behind
        // it reacts.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {},
                ),
            contentAlignment = Alignment.Center,
        ) {
            // With scrollable and includeNavigationBars false, the card is sized by its content
            // and adds no navigation-bar padding.
            LitresRootContainer(
                modifier = Modifier.width(ContainerWidth),
                horizontalAlignment = Alignment.CenterHorizontally,
                backgroundColor = { MaterialTheme.colorScheme.getBackgroundAccentNew() },
                shape = RoundedCornerShape(SheetCornerRadius),
                scrollable = false,
                includeNavigationBars = false,
            ) {
                content()
            }
        }
    }
}

@Composable
internal fun OneClickLoaderSheet(viewModel: OneClickLoaderViewModel) {
    val state by viewModel.uiState.collectAsState()

    // remember without keys builds the callbacks once, so the same instance reaches
    // OneClickLoaderContent on every recomposition.
    val callbacks = remember {
        OneClickLoaderCallbacks(
            onSpendBonusesClick = viewModel::onSpendBonusesClick,
            onChangePaymentClick = viewModel::onChangePaymentClick,
        )
    }

    OneClickLoaderContainer {
        OneClickLoaderContent(
            state = state,
            callbacks = callbacks,
        )
    }
}
