/*
 * Renders the WebView payment screen from the view model's UI state: a top bar whose back and
 * close actions both go to onBackPressed, followed by a loading, error or data layout picked from
 * the current state. The view model's handlers are wrapped into one WebViewPaymentCallbacks value
 * shared by the bar and the error and data layouts. Order checking is started on each resume and
 * stopped on each pause of the hosting lifecycle.
 */
package ru.calvovel.android.checkout.parts.payments.webview.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import ru.calvovel.android.checkout.parts.payments.webview.presentation.compose.layout.WebViewPaymentDataStateLayout
import ru.calvovel.android.checkout.parts.payments.webview.presentation.compose.layout.WebViewPaymentErrorStateLayout
import ru.calvovel.android.checkout.parts.payments.webview.presentation.compose.layout.WebViewPaymentLoadingStateLayout
import ru.calvovel.android.checkout.parts.payments.webview.presentation.viewmodel.WebViewPaymentUIState
import ru.calvovel.android.checkout.parts.payments.webview.presentation.viewmodel.WebViewPaymentViewModel
import ru.calvovel.android.design.compose.components.LitresTopAppBar

@Composable
internal fun WebViewPaymentScreen(
    viewModel: WebViewPaymentViewModel,
) {
    // Until the flow emits, the screen shows Loading, and it then follows each new uiState value
    // for as long as this composable stays in composition.
    val state by viewModel.uiState.collectAsState(WebViewPaymentUIState.Loading)
    // A keyless remember keeps one callbacks instance across recompositions, so the layouts are
    // not handed new lambdas each time; this relies on the viewModel staying the same while the
    // screen is composed.
    val callbacks = remember {
        WebViewPaymentCallbacks(
            onBackButtonClick = viewModel::onBackPressed,
            onRetryButtonClick = viewModel::onRetryButtonClick,
            onRedirectToSuccessUrl = viewModel::onRedirectToSuccessUrl,
            onWebViewClientError = viewModel::onWebViewClientError,
        )
    }

    Column(
        modifier = Modifier
            .testTag(WebViewPaymentScreenTestTags.WEB_VIEW_PAYMENT_SCREEN_ROOT_TAG)
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.background),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        LitresTopAppBar(
            title = {
                Text(
                    modifier = Modifier
                        .testTag(WebViewPaymentScreenTestTags.WEB_VIEW_PAYMENT_SCREEN_TITLE_TAG),
                    text = ""
                )
            },
            onNavigationClick = callbacks.onBackButtonClick,
            onCloseClick = callbacks.onBackButtonClick,
        )
        // Copying the state into a local lets the Data branch smart-cast it, since a delegated
        // property cannot be smart-cast.
        when (val currentState = state) {
            is WebViewPaymentUIState.Loading -> {
                WebViewPaymentLoadingStateLayout()
            }

            is WebViewPaymentUIState.Error -> {
                WebViewPaymentErrorStateLayout(callbacks = callbacks)
            }

            is WebViewPaymentUIState.Data -> {
                WebViewPaymentDataStateLayout(state = currentState, callbacks = callbacks)
            }
        }
    }

    // Fires on every resume, not only the first, so checking restarts after each pause handled
    // below.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.startChekingOrderIfNeeded()
    }
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        viewModel.stopCheckingOrderIfNeeded()
    }
}
