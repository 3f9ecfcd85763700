/*
 * Shows the payment page for the Data state in a WebView, keeping it hidden and showing a thin
 * progress bar until loading reaches 100. AndroidView's factory builds the WebView once, with
 * JavaScript and DOM storage on and a chrome client that passes each progress value to onProgress.
 * That callback writes the progress state, which both the view's alpha and the progress bar read.
 * On each update the view loads uiState.url only when it differs from the URL kept in its tag.
 */
package ru.calvovel.android.checkout.parts.payments.webview.presentation.compose.layout

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import ru.calvovel.android.checkout.parts.payments.webview.presentation.PaymentWebViewClient
import ru.calvovel.android.checkout.parts.payments.webview.presentation.compose.WebViewPaymentCallbacks
import ru.calvovel.android.checkout.parts.payments.webview.presentation.viewmodel.WebViewPaymentUIState
import ru.calvovel.android.design.modifier.windowInsetsPaddingNavigationBars

@Composable
fun WebViewPaymentDataStateLayout(
    state: WebViewPaymentUIState.Data,
    callbacks: WebViewPaymentCallbacks,
) {
    // Holds the page load progress from 0 to 100. It starts at 0, so the view starts hidden and
    // the bar starts empty.
    var progress by remember { mutableIntStateOf(0) }
    // The lambda is remembered because the factory runs only once and keeps the first instance it
    // gets. That instance writes the remembered state, so later progress still reaches this
    // composable.
    val onProgress: (Int) -> Unit = remember { { progress = it } }
    // The web view stays hidden until the page has fully loaded
    val alpha by remember {
        // derivedStateOf passes on a new value only when progress moves to or from 100. For
        // example, going from 10 to 50 keeps alpha at 0 and starts no new work.
        derivedStateOf { if (progress != 100) 0f else 1f }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        StableWebView(
            uiState = state,
            callbacks = callbacks,
            onProgress = onProgress,
            modifier = Modifier
                .fillMaxSize()
                .imePadding()
                .windowInsetsPaddingNavigationBars()
                .graphicsLayer {
                    // Alpha 0 keeps the WebView laid out and loading while it is invisible.
                    // Removing it from the layout would stop the page from loading.
                    this.alpha = alpha
                }
        )
        // The bar fills to progress / 100, so a progress of 40 shows a 0.4 fill. It is removed
        // once progress reaches 100.
        if (progress != 100) {
            LinearProgressIndicator(
                progress = { progress / 100F },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp),
            )
        }
    }
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun StableWebView(
    uiState: WebViewPaymentUIState.Data,
    callbacks: WebViewPaymentCallbacks,
    onProgress: (Int) -> Unit,
    modifier: Modifier,
) {

    AndroidView(
        modifier = modifier
            .testTag("WEB_VIEW_PAYMENT_SCREEN_ANDROID_ROOT_TAG"),
        factory = { ctx ->
            WebView(ctx).apply {
                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    cacheMode = WebSettings.LOAD_DEFAULT
                    setSupportMultipleWindows(false)
                    displayZoomControls = false
                }

                // Passes every progress update from the page to onProgress.
                webChromeClient = WebViewPaymentDataStateLayoutStableWebViewClosure1x1x1x2(onProgress)

                // Redirects to the success URL and load failures go to the screen callbacks.
                webViewClient = PaymentWebViewClient(callbacks)
            }
        },
        update = { webView ->
            val paymentUrl: String = uiState.url

            if (webView.tag != paymentUrl) {
                // The last requested URL is kept in the tag, so a redirect inside the page does
                // not cause paymentUrl to be loaded again.
                webView.tag = paymentUrl
                // The tag starts as null, so the first update always loads the URL. When the URL
                // changes, progress keeps its old value until the page reports a new one.
                webView.loadUrl(paymentUrl)
            }
        }
    )
}
