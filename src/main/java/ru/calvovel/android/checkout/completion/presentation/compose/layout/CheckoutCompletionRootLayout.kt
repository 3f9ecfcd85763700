/*
 * Renders the checkout completion screen as a column holding a top app bar, a 1dp divider and a
 * body chosen by the UI state. The root composable checks whether the state is Data and passes
 * only that flag to the app bar, which shows a logo in that case and an empty placeholder
 * otherwise. The body switches over Loading, Error and Data and hands off to the matching state
 * layout, giving the state and callbacks to the error and data layouts. The callbacks pass through
 * unchanged, and the close button calls onAppBarClose. Key nodes carry tags from
 * CheckoutCompletionRootLayoutTestTags so UI tests can find them.
 */
package ru.calvovel.android.checkout.completion.presentation.compose.layout

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.calvovel.android.checkout.completion.presentation.compose.CheckoutCompletionCallbacks
import ru.calvovel.android.checkout.completion.presentation.compose.layout.CheckoutCompletionRootLayoutTestTags.CHECKOUT_COMPLETION_TOP_APP_BAR_CLOSE_ICON_BTN_TAG
import ru.calvovel.android.checkout.completion.presentation.compose.layout.CheckoutCompletionRootLayoutTestTags.CHECKOUT_COMPLETION_TOP_APP_BAR_CLOSE_ICON_TAG
import ru.calvovel.android.checkout.completion.presentation.compose.layout.CheckoutCompletionRootLayoutTestTags.CHECKOUT_COMPLETION_TOP_APP_BAR_TAG
import ru.calvovel.android.checkout.completion.presentation.compose.layout.CheckoutCompletionRootLayoutTestTags.CHECKOUT_COMPLETION_TOP_APP_BAR_TITLE_TAG
import ru.calvovel.android.checkout.completion.presentation.viewmodel.CheckoutCompletionUiState
import ru.calvovel.android.checkout.completion.presentation.viewmodel.CheckoutCompletionUiState.Data
import ru.calvovel.android.checkout.completion.presentation.viewmodel.CheckoutCompletionUiState.Error
import ru.calvovel.android.checkout.completion.presentation.viewmodel.CheckoutCompletionUiState.Loading
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.components.LitresIcon
import ru.calvovel.android.design.compose.components.LitresIconButton
import ru.calvovel.android.design.compose.components.LitresIconButtonDefaults
import ru.calvovel.android.design.compose.components.litresTopAppBarColors
import ru.calvovel.android.design.compose.theme.LitresTheme

/**
 * Entry point for the screen, stateless: all data comes from state and all user actions go out
 * through callbacks.
 */
@Composable
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
internal fun CheckoutCompletionRootLayout(
    state: CheckoutCompletionUiState,
    callbacks: CheckoutCompletionCallbacks
) {
    // region [TOP APP BAR]
    val isDataState = state is Data
    // The gray background and the root test tag sit on the outer column, so they cover the app
    // bar, the divider and whichever body layout is shown.
    Column(
        modifier = Modifier
            .background(color = MaterialTheme.colorScheme.contentGray5)
            .testTag(tag = CheckoutCompletionRootLayoutTestTags.CHECKOUT_COMPLETION_ROOT_TAG),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // Only the Data check reaches the app bar, so switching between Loading and Error changes
        // nothing in the bar itself.
        CheckoutCompletionAppBar(isDataState, callbacks)
        // The divider uses the same color as the column background.
        HorizontalDivider(
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.contentGray5
        )

        // region [BODY CONTENT]
        when (state) {
            is Loading -> CheckoutCompletionLoadingStateLayout()
            is Error -> CheckoutCompletionErrorStateLayout(state, callbacks)
            is Data -> CheckoutCompletionDataStateLayout(state, callbacks)
        }
        // endregion
    }
}

/**
 * The opt-in is needed because TopAppBar is marked as experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CheckoutCompletionAppBar(
    isDataState: Boolean,
    callbacks: CheckoutCompletionCallbacks
) {
    // The status bar insets place the bar's content below the system status bar. The title slot
    // and the navigation slot each carry their own test tag.
    TopAppBar(
        modifier = Modifier
            .testTag(tag = CHECKOUT_COMPLETION_TOP_APP_BAR_TAG),
        colors = TopAppBarDefaults.litresTopAppBarColors(
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.contentGray5
        ),
        windowInsets = WindowInsets.statusBars,
        title = {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center
            ) {
                // The logo appears only when the state is Data. Loading and Error both fall
                // through to the empty box.
                if (isDataState) {
                    LitresIcon(
                        modifier = Modifier
                            .size(size = LitresTheme.dimens.size32)
                            .testTag(tag = CHECKOUT_COMPLETION_TOP_APP_BAR_TITLE_TAG),
                        icon = LitresTheme.Icons.LdLogo
                    )
                } else {
                    // This empty box still carries the title tag, so a node with that tag exists
                    // in every state and tests can tell the states apart by the node's content.
                    Box(
                        modifier = Modifier.testTag(tag = CHECKOUT_COMPLETION_TOP_APP_BAR_TITLE_TAG)
                    )
                }
            }
        },
        navigationIcon = {
            LitresIconButton(
                modifier = Modifier
                    .testTag(tag = CHECKOUT_COMPLETION_TOP_APP_BAR_CLOSE_ICON_BTN_TAG),
                colors = LitresIconButtonDefaults.primaryIconButtonColors(),
                onClick = callbacks.onAppBarClose
            ) {
                // The close icon is tagged separately from its button, so tests can check the icon
                // and the click target on their own.
                LitresIcon(
                    modifier = Modifier.testTag(tag = CHECKOUT_COMPLETION_TOP_APP_BAR_CLOSE_ICON_TAG),
                    icon = LitresTheme.Icons.LinCross
                )
            }
        }
    )
}
