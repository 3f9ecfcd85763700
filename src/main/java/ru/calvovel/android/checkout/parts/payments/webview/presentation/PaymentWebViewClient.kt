/*
 * Drives the payment page inside a WebView and reports how it ends through
 * WebViewPaymentCallbacks. Every navigation is reloaded by hand, so pages on the calvovel.ru host
 * always get noheader=1. Requests for certain loader and status resources make the view reload. A
 * load error on the current page blanks it and reports a loading failure. Page starts are checked
 * for success, account or failure redirect markers. Any finished about:blank page reports Unknown,
 * so a blanked error page is followed by a second failure callback.
 */
package ru.calvovel.android.checkout.parts.payments.webview.presentation

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentFailure
import ru.calvovel.android.checkout.parts.payments.webview.presentation.compose.WebViewPaymentCallbacks

class PaymentWebViewClient(
    private val callbacks: WebViewPaymentCallbacks
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url

        val link = if (uri.host?.contains("calvovel.ru") == true &&
            uri.getQueryParameter("noheader") == null
        ) {
            uri.buildUpon().appendQueryParameter("noheader", "1")
                .build()
        } else {
            uri
        }

        view.loadUrl(link.toString())
        // Returning true stops the WebView from navigating by itself, so the loadUrl call above is
        // the only navigation.
        return true
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        val url = request.url.toString()

        // These are substring matches against the full request URL, query included.
        if (url.contains(LOADING_GIF_URL) ||
            url.contains(SESSION_STATUS_URL) ||
            url.contains(FINISH_TIDS_URL)
        ) {
            // shouldInterceptRequest is not called on the UI thread, so the reload is posted to
            // the view rather than called directly.
            view.post { view.reload() }
        }

        return super.shouldInterceptRequest(view, request)
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        // The failure is reported only when the failing request URL is a substring of the current
        // page URL. Errors in images, scripts and other subresources are therefore ignored.
        if (view.url?.contains(request.url.toString()) == true) {
            view.loadUrl(ABOUT_BLANK_URL)
            callbacks.onWebViewClientError(
                WebViewPaymentFailure.WebViewLoadingFailure(
                    errorResponse.reasonPhrase,
                    errorResponse.statusCode
                )
            )
        }
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {

        view.scrollTo(0, 0)

        url.let {
            when {
                // stopLoading keeps the marker URL from loading. The callback then decides what
                // happens next.
                it.contains(REDIRECT_SUCCESS_URL) || it.contains(REDIRECT_MY_ACCOUNT_URL) -> {
                    view.stopLoading()
                    callbacks.onRedirectToSuccessUrl()
                }

                it.contains(REDIRECT_FAILURE_URL) -> {
                    view.stopLoading()
                    callbacks.onWebViewClientError(WebViewPaymentFailure.InvalidRedirect)
                }
            }
        }

        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

        // Passing true clears disk-cached files as well as the in-memory cache, after every page.
        view.clearCache(true)

        // about:blank is what the error handlers load, so reaching it here counts as an unknown
        // failure.
        if (url.equals("about:blank", ignoreCase = true)) {
            callbacks.onWebViewClientError(WebViewPaymentFailure.Unknown)
        }
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        if (view.url?.contains(request.url.toString()) == true) {
            view.loadUrl(ABOUT_BLANK_URL)
            callbacks.onWebViewClientError(
                WebViewPaymentFailure.WebViewLoadingFailure(
                    error.description.toString(),
                    error.errorCode
                )
            )
        }
    }

    private companion object {
        private const val ABOUT_BLANK_URL = "about:blank"

        private const val LOADING_GIF_URL = "arts_loader.gif"
        private const val SESSION_STATUS_URL = "getSessionStatus.do"
        private const val FINISH_TIDS_URL = "finishTds"

        private const val REDIRECT_MY_ACCOUNT_URL = "/pages/my_account/"
        private const val REDIRECT_SUCCESS_URL = "https://success"
        private const val REDIRECT_FAILURE_URL = "https://failure"
    }
}
