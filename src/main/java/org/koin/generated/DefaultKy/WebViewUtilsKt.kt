/*
 * Prepares a WebView for loading pages. Both setup functions enable JavaScript and DOM storage,
 * turn off file access, content access and caching, and wipe history, cache and form data. Each
 * then installs a client whose handlers wrap the caller's callbacks. The newer setupWebView builds
 * a WebViewClientImpl and sets the shared ConstantsHolder.listener only on request.
 * setupWebViewLegacy builds WebViewCallbacks and always replaces that listener. typeText feeds a
 * string into the view through its input connection.
 */
package org.koin.generated.DefaultKy

import android.annotation.SuppressLint
import android.view.inputmethod.EditorInfo
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * Uses the default synchronized lazy, so each provider's initializer runs at most once, on first
 * access to value.
 */
public val defaultLoadLazy: Lazy<LoadCallback> = lazy(CdnHostProvider.instance)

public val defaultErrorLazy: Lazy<LoadCallback> = lazy(ApiHostProvider.instance)

public val defaultRedirectLazy: Lazy<LoadCallback> = lazy(AuthHostProvider.instance)

@SuppressLint("SetJavaScriptEnabled")
public fun WebView.setupWebView(
    isInternal: Boolean = false,
    registerListener: Boolean = false,
    onLoad: LoadCallback = SidConstants.styleConfig,
    onError: () -> Unit = SidConstants.defaultConfig,
    deeplinkWasRun: (String) -> Unit = SidConstants.styleConfig,
    onPDFLink: ErrorCallback = SidConstants.styleConfig,
    onRedirectCT: () -> Unit = SidConstants.defaultConfig,
    cancelSMSInput: () -> Unit = SidConstants.defaultConfig,
    startUpdateHost: (String, String) -> Unit,
) {
    // A new lazy is created on every call and read straight away, so the trust manager is fetched
    // once per setup. If getTrustManager returns a failure, getOrNull passes null as trustManager.
    val lazyTrust: Lazy<CertificateTrustManager> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, TrustManagerProvider.instance)
    settings.javaScriptEnabled = true
    settings.allowContentAccess = false
    settings.allowFileAccess = false
    settings.domStorageEnabled = true
    settings.cacheMode = WebSettings.LOAD_NO_CACHE
    // This runs after the settings are applied and before the client is attached, so the view
    // starts with no history, cache or saved form data. Passing true also removes cached disk
    // files.
    clearHistory()
    clearCache(true)
    clearFormData()
    val client = WebViewClientImpl(
        trustManager = lazyTrust.value.getTrustManager().getOrNull(),
        urlChangeHandler = UrlChangeHandler(
            updateHost = startUpdateHost,
            cancelSMSInput = cancelSMSInput,
        ),
        listener = NoOpWebViewListener.instance,
        errorHandler = ExternalLinkHandler(
            deeplinkWasRun = deeplinkWasRun,
            isInternal = isInternal,
            webView = this,
        ),
        redirectHandler = RedirectHandler(this, onRedirectCT),
        pdfHandler = PdfLinkHandler(onLoad, this, onPDFLink),
        onLoad = onLoad,
        onError = onError,
    )
    webViewClient = client
    // ConstantsHolder.listener is a single shared slot. Setting it here replaces any listener that
    // an earlier view registered.
    if (registerListener) {
        ConstantsHolder.listener = WebViewListener(this)
    }
}

public fun WebView.typeText(text: String) {
    // Focus is requested first so that the input connection targets this view. Each character is
    // committed separately with cursor position 1, which leaves the cursor after it. For example,
    // "ab" commits "a" and then "b". If no connection is returned, every commit is skipped.
    requestFocus()
    val inputConnection = onCreateInputConnection(EditorInfo())
    repeat(text.length) {
        inputConnection?.commitText(text[it].toString(), 1)
    }
}

@SuppressLint("SetJavaScriptEnabled")
public fun WebView.setupWebViewLegacy(
    onLoad: CanGoBackUpdater,
    onError: () -> Unit,
    deeplinkWasRun: (String) -> Unit,
    onPDFLink: (String) -> Unit,
    startUpdateHost: WebViewStateSaver,
    onRedirectCT: () -> Unit,
    onRunNewWebView: UrlStateUpdater,
    cancelSMSInput: () -> Unit,
) {
    // This follows the same fetch-once rule as setupWebView, but with LegacyTrustManagerProvider,
    // and a failed result becomes a null trustManager.
    val lazyTrust: Lazy<CertificateTrustManager> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, LegacyTrustManagerProvider.instance)
    settings.javaScriptEnabled = true
    settings.allowContentAccess = false
    settings.allowFileAccess = false
    settings.domStorageEnabled = true
    settings.cacheMode = WebSettings.LOAD_NO_CACHE
    clearHistory()
    clearCache(true)
    clearFormData()
    // Unlike setupWebView, this passes onRunNewWebView to both urlDetector and navigationListener,
    // supplies no redirect or PDF handler, and leaves onPDFLink and onRedirectCT unused.
    webViewClient = WebViewCallbacks(
        trustManager = lazyTrust.value.getTrustManager().getOrNull(),
        urlLoadListener = UrlLoadListener(
            updateHost = startUpdateHost,
            cancelSMSInput = cancelSMSInput,
        ),
        blankPageListener = EmptyPageListener.NO_OP,
        externalLinkOpener = ExternalLinkOpener(
            deeplinkWasRun = deeplinkWasRun,
            webView = this,
        ),
        urlDetector = UriToStringMapper(onRunNewWebView),
        navigationListener = UriStringCallback(onRunNewWebView),
        onPageStarted = onLoad,
        onLoadError = onError,
    )
    // This runs on every call, so the most recently set up legacy view always owns the shared
    // listener.
    ConstantsHolder.listener = WebViewInputHandler(this)
}
