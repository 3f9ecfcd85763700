/*
 * Shows a web page under a header whose title follows the loaded page's title. One WebView is kept
 * across recompositions, set up once in the AndroidView factory and destroyed when the composable
 * leaves composition. Both the header's back action and the system back button step back through
 * the WebView's history, and call onDismiss only when there is none.
 */
package zaltafen.sdk.ui.base_components.android

import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

import header.WebViewHeader

import theme.ThemePreviewWrapper

@Composable
fun WebViewWithHeader(
    url: String,
    onDismiss: () -> Unit = {},
) {
    val webViewClient = WebViewClient()
    val layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    val context = LocalContext.current
    // remember keeps a single WebView for the composable's lifetime, and the code below still
    // null-checks it before use.
    val webView by remember { derivedStateOf<WebView?> { WebView(context) } }
    DisposableEffect(Unit) {
        onDispose { webView?.destroy() }
    }
    // Holds whether the WebView has back history; it is refreshed in each update pass and passed
    // to the header.
    var isLoading by remember { mutableStateOf(false) }
    var headerText by remember { mutableStateOf("Загрузка...") }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top
    ) {
        WebViewHeader(
            {
                val view = webView
                if (view != null && view.canGoBack()) {
                    view.goBack()
                } else {
                    onDismiss()
                }
            },
            onDismiss,
            { headerText },
            isLoading
        )

        webView?.let { currentWebView ->
            AndroidView(
                factory = {
                    currentWebView.layoutParams = layoutParams
                    currentWebView.webViewClient = webViewClient
                    // Page titles are shown in the header
                    currentWebView.webChromeClient = object : WebChromeClient() {
                        override fun onReceivedTitle(view: WebView?, title: String?) {
                            super.onReceivedTitle(view, title)
                            // A null title keeps the previous header text, which starts as the
                            // placeholder set above.
                            if (title != null) {
                                headerText = title
                            }
                        }
                    }
                    currentWebView
                },
                update = {
                    if (it.url == null) {
                        it.loadUrl(url)
                    }
                    isLoading = it.canGoBack()
                }
            )
        }

        // Gives the system back gesture the same behaviour as the header's back action.
        BackHandler {
            val view = webView
            if (view != null && view.canGoBack()) {
                view.goBack()
            } else {
                onDismiss()
            }
        }
    }
}

@Composable
fun WebViewWithHeaderTest() {
    ThemePreviewWrapper()
    WebViewWithHeader(
        "https://ya.ru"
    )
}
