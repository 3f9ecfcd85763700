/*
 * Shows a web page in an Android WebView embedded in Compose, with a progress indicator and a back
 * arrow drawn over it. The WebView is built once, set up to accept cookies, run JavaScript and use
 * DOM storage, and destroyed when the composable leaves composition. Page events are passed to the
 * caller's callbacks, and a system back press walks the WebView history before calling onBack.
 */
package zaltafen.sdk.ui.base_components.android

import android.annotation.SuppressLint
import android.net.Uri
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView

import buttons.IconButton

import progress.ProgressIndicator

import sid.sdk.auth.R

import dimens.SpacingDimens

import theme.ComposeTheme

@Composable
@SuppressLint("SetJavaScriptEnabled")
fun WebViewWithClose(
    url: String,
    modifier: Modifier = Modifier,
    onEmptyView: () -> Unit = {},
    onBack: () -> Unit = {},
    onLoaded: () -> Unit = {},
    onUrlChanged: (String) -> Unit = {},
    onUriClick: (Uri) -> Unit = {},
    onError: () -> Unit = {},
) {
    // Used only to delegate shouldOverrideUrlLoading, so that after onUriClick is notified the
    // navigation keeps the default client's handling.
    val client = WebViewClient()

    val params = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
    )

    val ctx = LocalContext.current

    // remember has no keys and derivedStateOf reads no state, so one WebView, made with the first
    // composition's context, is kept across recompositions.
    val webView by remember {
        derivedStateOf<WebView?> {
            WebView(ctx).apply {
                CookieManager.getInstance().setAcceptCookie(true)
                // Third-party cookie acceptance is set per WebView, which is why this instance is
                // passed.
                CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)

                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
            }
        }
    }
    // Keyed on Unit, so destroy runs once, when the composable leaves composition, not on
    // recomposition.
    DisposableEffect(Unit) {
        onDispose { webView?.destroy() }
    }

    if (webView == null) onEmptyView.invoke()

    // Starts true so the progress indicator shows during the first load; it is set false on the
    // first finished page and never set back.
    var isCloseShown by remember { mutableStateOf(true) }

    Box(modifier = modifier.fillMaxWidth()) {
        webView?.let {
            AndroidView(
                factory = { ctx ->
                    it.apply {
                        // MATCH_PARENT on both axes makes the WebView fill the Box.
                        this.layoutParams = params

                        this.webViewClient = object : WebViewClient() {
                            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                                onUriClick.invoke(request.url)
                                return client.shouldOverrideUrlLoading(view, request)
                            }

                            override fun onPageFinished(view: WebView?, pageUrl: String?) {
                                isCloseShown = false
                                onLoaded.invoke()
                                if (pageUrl != null && pageUrl != url) onUrlChanged.invoke(pageUrl)
                            }

                            override fun onReceivedError(
                                view: WebView?,
                                request: WebResourceRequest?,
                                error: WebResourceError?,
                            ) {
                                // Only main-frame failures reach onError. Errors in subresources
                                // such as images or iframes are ignored.
                                if (request?.isForMainFrame == true) onError.invoke()
                            }
                        }
                    }
                },
            ) {
                // The update block runs on every recomposition, so the URL is loaded only
                // when it differs from the one last loaded into this WebView.
                if (it.tag != url) {
                    it.tag = url
                    it.loadUrl(url)
                }
            }
        }

        // назад по истории WebView, пока это возможно, иначе закрытие
        BackHandler(onBack = {
            webView?.let { webViewNonNull ->
                when (webViewNonNull.canGoBack()) {
                    true -> webViewNonNull.goBack()
                    false -> onBack.invoke()
                }
            } ?: onBack.invoke()
        })

        ProgressIndicator(
            isShown = isCloseShown,
        )

        // The right-arrow icon is turned 180 degrees to point left. Unlike the system back press,
        // tapping it calls onBack directly without going back through the WebView history.
        IconButton(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = SpacingDimens.horizontalPadding, top = SpacingDimens.verticalPadding),
            rotation = 180f,
            body = R.drawable.ic_sid_arrow_right,
            onAction = onBack,
        )
    }
}

/**
 * Preview that loads a public map site inside the SDK theme.
 */
@Preview(showBackground = true)
@Composable
fun WebViewWithHeaderTest() {
    ComposeTheme()
    WebViewWithClose(
        url = "https://2gis.ru/",
    )
}
