/*
 * Renders the SSO loading screen as a small state machine held in a local BaseSidState, which
 * starts at Idle. In Idle it gets an SsoViewModel and watches its state. On every new state value
 * it runs loadSdkEffect. The browser, system-browser and web branches each get a TokenViewModel,
 * read its token once and open the link in a custom tab, the default browser or an in-app web
 * view. The state holder is handed only to loadSdkEffect and to the login-flow callback, so those
 * are the places that can switch the branch.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

@Composable
fun LoadingSsoGraph(
    timeoutMillis: Long = 300,
    onFallbackToKt: () -> Unit = {}
) {
    // Held with remember rather than a saveable state, so a recreated composition starts again
    // from Idle.
    val sdkResultHandler = remember {
        mutableStateOf<BaseSidState>(BaseSidState.Idle)
    }

    Box(
        modifier = Modifier.background(color = Color.BottomSheetBackground),
        contentAlignment = Alignment.TopStart
    ) {
        // NoOp, and any state not listed here, draws nothing but the background box.
        when (sdkResultHandler.value) {

            BaseSidState.Idle -> {
                // Throws IllegalStateException with this message when no ViewModelStoreOwner is
                // present in the composition.
                val owner = checkNotNull(
                    LocalViewModelStoreOwner.current
                ) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }

                // The keys are constant, so the lookup runs once each time this branch is entered.
                // Leaving Idle and coming back repeats it. The cast throws ClassCastException if
                // the holder yields a different type.
                val viewModel = remember(null, null) {
                    ViewModelStateHolder.rememberViewModelState(
                        owner = owner,
                        modelClass = SsoViewModel::class
                    )
                }.value as SsoViewModel

                val result = viewModel.state.collectAsState()

                Logger.i("LOADING_SSO_GRAPH", "setState")

                ObserveStateEffect(result)

                // Restarts loadSdkEffect whenever the collected state changes, cancelling the
                // previous run. The timeoutMillis value, 300 by default, is passed along
                // unchanged.
                LaunchedEffect(key1 = result.value) {
                    loadSdkEffect(
                        result = result,
                        timeoutMillis = timeoutMillis,
                        viewModel = viewModel,
                        sdkResultHandler = sdkResultHandler,
                    )
                }
            }

            BaseSidState.BrowserFlow -> {
                val owner = checkNotNull(
                    LocalViewModelStoreOwner.current
                ) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }

                val viewModel = remember(null, null) {
                    ViewModelStateHolder.rememberViewModelState(
                        owner = owner,
                        modelClass = TokenViewModel::class
                    )
                }.value as TokenViewModel

                val resultFlow = viewModel.tokenFlow.collectAsState()

                // Captures the token value present when the branch is entered. Later tokenFlow
                // emissions do not change the link or color used below.
                val resultValue = remember {
                    resultFlow.value
                }

                val context = LocalContext.current
                // A null color falls back to the default header color as an ARGB int.
                val color = resultValue.color ?: Color.BrowserCTHeaderDefault.toArgb()
                val browserUri = Uri.parse(resultValue.link)


                // Keyed on the URI, which stays fixed because the token is remembered, so the tab
                // opens once per entry into this branch.
                LaunchedEffect(browserUri) {
                    openCustomTab(
                        context = context,
                        url = browserUri,
                        color = color,
                        onFallbackToKt = onFallbackToKt
                    )
                }

            }
            // Works like the browser branch, but passes no toolbar color and opens the link in the
            // default browser.
            BaseSidState.SystemBrowserFlow -> {
                val owner = checkNotNull(
                    LocalViewModelStoreOwner.current
                ) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }

                val viewModel = remember(null, null) {
                    ViewModelStateHolder.rememberViewModelState(
                        owner = owner,
                        modelClass = TokenViewModel::class
                    )
                }.value as TokenViewModel

                val resultFlow = viewModel.tokenFlow.collectAsState()

                val resultValue = remember {
                    resultFlow.value
                }

                val context = LocalContext.current
                val browserUri = Uri.parse(resultValue.link)


                LaunchedEffect(browserUri) {
                    openDefaultBrowser(
                        context = context,
                        url = browserUri,
                        onFallbackToKt = onFallbackToKt
                    )
                }

            }
            BaseSidState.NoOp -> {
            }
            // Shows the link in a web view that has only a fallback action and no result callback.
            BaseSidState.WebFlow -> {
                val owner = checkNotNull(
                    LocalViewModelStoreOwner.current
                ) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }

                val viewModel = remember(null, null) {
                    ViewModelStateHolder.rememberViewModelState(
                        owner = owner,
                        modelClass = TokenViewModel::class
                    )
                }.value as TokenViewModel

                val resultFlow = viewModel.tokenFlow.collectAsState()

                val resultValue = remember {
                    resultFlow.value
                }

                WebViewIntentScreen(
                    url = resultValue.link,
                    onFallbackToKt = { onFallbackToKt() }
                )

            }
            BaseSidState.WebFlowForLogin -> {
                // One lazy instance goes to both the result callback and the reject action, so
                // both see the same initialization.
                val State = lazy(LazyThreadSafetyMode.SYNCHRONIZED, HeadlessConfigWebViewAuth)
                val owner = checkNotNull(
                    LocalViewModelStoreOwner.current
                ) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }

                val viewModel = remember(null, null) {
                    ViewModelStateHolder.rememberViewModelState(
                        owner = owner,
                        modelClass = TokenViewModel::class
                    )
                }.value as TokenViewModel

                val resultFlow = viewModel.tokenFlow.collectAsState()

                val resultValue = remember {
                    resultFlow.value
                }

                // Marks this as a partner flow. The callback receives the view model and the
                // screen state holder, and the fallback wraps onFallbackToKt together with the
                // same lazy.
                WebViewIntentScreen(
                    url = resultValue.link,
                    isPartnerFlow = true,
                    callback = WebLoginResultHandler(
                        viewModel = viewModel,
                        sdkInitLazy = State,
                        sdkResultHandler = sdkResultHandler
                    ),
                    onFallbackToKt = ReLoginRejectAction(
                        onFallbackToKt = onFallbackToKt,
                        sdkInitLazy = State
                    )
                )

            }

            else -> {}
        }
    }
}
