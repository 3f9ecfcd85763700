/*
 * Shows the page at url in a full-screen WebView, padded clear of the system bars.
 */
package ru.calvovel.android.design.compose.components

import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun WebViewComposeScreen(url: String) {
    // factory builds the WebView once, and update loads url after creation and again on each later
    // update.
    AndroidView(
        factory = { context -> WebView(context) },
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars),
        update = { webView ->
            webView.loadUrl(url)
        }
    )
}
