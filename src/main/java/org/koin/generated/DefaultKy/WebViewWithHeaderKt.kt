/*
 * Shows a URL in an Android WebView below a BrowserHeader, with JavaScript and DOM storage
 * enabled. The WebView, its can-go-back flag and the page title live in remembered state that the
 * web clients write and the header reads. The header's back action and the system back button both
 * step back through WebView history when there is any, and otherwise call defaultConfig. Each link
 * navigation is reported to onNavigate, and the view is destroyed when the composable leaves
 * composition.
 */
package org.koin.generated.DefaultKy

import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun WebViewWithHeader(
    url: String,
    modifierConfig: Boolean = false,
    onNavigate: (String) -> Unit = SidConstants.defaultConfig,
    defaultConfig: () -> Unit = SidConstants.loggerProvider
) {
    // This holds the view built inside the factory so that goBack, BackHandler and the dispose
    // effect can reach it. It is null before the factory runs and after disposal.
    var webView by remember { mutableStateOf<WebView?>(null) }
    var canGoBack by remember { mutableStateOf(false) }
    var pageTitle by remember { mutableStateOf("Загрузка...") }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Назад по истории WebView, а если её нет — закрытие
        val goBack: () -> Unit = {
            val view = webView
            if (view != null && view.canGoBack()) {
                view.goBack()
            } else {
                // Reached when there is no view yet or its history is empty.
                defaultConfig()
            }
        }

        // The title is passed as a lambda, so the header reads the latest pageTitle.
        BrowserHeader(goBack, defaultConfig, { pageTitle }, canGoBack)

        // WebView container
        runCatching {
            AndroidView(
                factory = { ctx ->
                    val view = WebView(ctx)
                    view.settings.apply {
                        javaScriptEnabled = true
                        domStorageEnabled = true
                    }

                    view.webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                            // When a request has no URL, returning false leaves the load to the
                            // WebView.
                            val u = request?.url?.toString() ?: return false
                            onNavigate.invoke(u)
                            // Returning false lets the WebView load the URL itself, so onNavigate
                            // only observes it.
                            return false
                        }

                        override fun onPageFinished(view: WebView?, url: String?) {
                            // History is known only after a load, so the flag is refreshed here
                            // and again in update on recomposition.
                            canGoBack = view?.canGoBack() ?: false
                        }
                    }

                    view.webChromeClient = object : WebChromeClient() {
                        override fun onReceivedTitle(view: WebView?, title: String?) {
                            // A null title becomes an empty string, not the loading placeholder.
                            pageTitle = title ?: ""
                        }
                    }

                    view.loadUrl(url)
                    webView = view
                    view
                },
                update = { wv ->
                    canGoBack = wv.canGoBack()
                }
            )
        }
    }

    // Системная кнопка «назад»
    BackHandler {
        // While this composable is shown, system back never reaches the activity directly; it goes
        // back in history or calls defaultConfig.
        val view = webView
        if (view != null && view.canGoBack()) {
            view.goBack()
        } else {
            defaultConfig()
        }
    }

    // The Unit key means one effect for the composable's lifetime, so the view is destroyed only
    // once, on leaving.
    DisposableEffect(Unit) {
        onDispose {
            webView?.destroy()
            webView = null
        }
    }
}
