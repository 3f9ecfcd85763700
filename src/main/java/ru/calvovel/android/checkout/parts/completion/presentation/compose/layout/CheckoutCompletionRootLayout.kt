/*
 * Draws the checkout completion screen as a column with a contentGray5 background: a top app bar,
 * a 1dp divider, then one body layout picked by the subtype of CheckoutCompletionUiState. The bar
 * learns only whether the state is Data, which decides if its title appears. The close button
 * calls callbacks.onCloseClick in every state. The same callbacks object also goes to the Error
 * and Data layouts. Test tags from CheckoutCompletionRootLayoutTestTags mark the root, the bar,
 * its title, the close button and its icon.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.compose.layout

import android.annotation.SuppressLint

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.parts.completion.presentation.compose.CheckoutCompletionCallbacks
import ru.calvovel.android.checkout.parts.completion.presentation.viewmodel.CheckoutCompletionUiState
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.components.litresTopAppBarColors

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
internal fun CheckoutCompletionRootLayout(
    state: CheckoutCompletionUiState,
    callbacks: CheckoutCompletionCallbacks,
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.contentGray5)
            .testTag(CheckoutCompletionRootLayoutTestTags.CHECKOUT_COMPLETION_ROOT_TAG)
    ) {
        // isData is true only for Data, so during Loading and Error the bar shows just the close
        // button and no title.
        CheckoutCompletionAppBar(
            isData = state is CheckoutCompletionUiState.Data,
            callbacks = callbacks,
        )
        // The divider has the same color as the column background, so it shows as a 1dp gap under
        // the bar rather than a contrasting line.
        HorizontalDivider(
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.contentGray5
        )
        // Each state subtype renders exactly one body layout. Error and Data get their own typed
        // state plus the callbacks, while Loading takes no arguments.
        when (state) {
            is CheckoutCompletionUiState.Loading -> {
                CheckoutCompletionLoadingStateLayout()
            }
            is CheckoutCompletionUiState.Error -> {
                CheckoutCompletionErrorStateLayout(
                    state = state,
                    callbacks = callbacks,
                )
            }
            is CheckoutCompletionUiState.Data -> {
                CheckoutCompletionDataStateLayout(
                    state = state,
                    callbacks = callbacks,
                )
            }
        }
    }
}

/**
 * The opt-in is required because TopAppBar is marked experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CheckoutCompletionAppBar(
    isData: Boolean,
    callbacks: CheckoutCompletionCallbacks,
) {
    // windowInsets = statusBars keeps the bar's content below the system status bar. The bar
    // itself is tagged separately from its title and button.
    TopAppBar(
        title = {
            // The title is only shown once the completion data is available
            if (isData) {
                Text(
                    text = stringResource(R.string.checkout_completion_title),
                    modifier = Modifier.testTag(
                        CheckoutCompletionRootLayoutTestTags.CHECKOUT_COMPLETION_TOP_APP_BAR_TITLE_TAG
                    ),
                )
            }
        },
        modifier = Modifier.testTag(CheckoutCompletionRootLayoutTestTags.CHECKOUT_COMPLETION_TOP_APP_BAR_TAG),
        navigationIcon = {
            IconButton(
                onClick = { callbacks.onCloseClick() },
                modifier = Modifier.testTag(
                    CheckoutCompletionRootLayoutTestTags.CHECKOUT_COMPLETION_TOP_APP_BAR_CLOSE_ICON_BTN_TAG
                ),
            ) {
                // With a null contentDescription the icon is not announced on its own. It carries
                // its own tag, distinct from the button's tag, so tests can target either node.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier.testTag(
                        CheckoutCompletionRootLayoutTestTags.CHECKOUT_COMPLETION_TOP_APP_BAR_CLOSE_ICON_TAG
                    ),
                )
            }
        },
        windowInsets = WindowInsets.statusBars,
        colors = TopAppBarDefaults.litresTopAppBarColors(
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.contentGray5,
        ),
    )
}
