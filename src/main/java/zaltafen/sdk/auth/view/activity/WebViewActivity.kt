/*
 * Hosts a WebView that loads the URL passed in the "uri" intent extra, with JavaScript and DOM
 * storage on, file and content access off, and cache, history and form data cleared first.
 * onCreate binds the views, registers a back-press callback and installs a JsApiWebViewClient
 * whose two page callbacks both call onPageLoaded. onPageLoaded hides the progress bar, shows the
 * title and swaps the toolbar's navigation icon and click action. If any setup step throws,
 * runCatching leaves webView null and nothing is loaded.
 */
package zaltafen.sdk.auth.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar

import jsapi.JsApiWebViewClient

import sid.sdk.auth.R

import trust.TrustManagerProvider

import webcallbacks.WebViewClientDefaults

import webview.JsApiWebViewClientSupplier

import kotlin.LazyThreadSafetyMode

/**
 * Этот класс служит для авторизации через WebView
 * */
internal class WebViewActivity : ComponentActivity(R.layout.sid_web_view_activity) {

    private lateinit var toolbar: Toolbar
    private lateinit var progressBar: ProgressBar
    private lateinit var rootView: ViewGroup

    /**
     * Nullable because setup may fail; onDestroy destroys it only when it was set.
     */
    private var webView: WebView? = null

    /**
     * Built once, on first use, under a lock; its trustManager is read inside runCatching, so a
     * failure there passes null to the client.
     */
    private val lazyTrustManager = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TrustManagerProvider() }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView = findViewById(R.id.root_view)
        toolbar = findViewById(R.id.toolbar)
        // Initial close action; onPageLoaded replaces this listener after every page callback.
        toolbar.setNavigationOnClickListener { finish() }
        progressBar = findViewById(R.id.progress)
        webView = runCatching {
            findViewById<WebView>(R.id.web_view)?.let { web ->
                web.apply {
                    settings.javaScriptEnabled = true
                    settings.allowContentAccess = false
                    settings.allowFileAccess = false
                    settings.domStorageEnabled = true
                    // With the clear calls below, this keeps the page from reusing cached content,
                    // history or form data.
                    settings.cacheMode = WebSettings.LOAD_NO_CACHE
                    clearHistory()
                    clearCache(true)
                    clearFormData()
                }

                // Back walks the WebView history first and finishes only when none is left;
                // registering with this activity as owner removes the callback when it is
                // destroyed.
                onBackPressedDispatcher.addCallback(
                    this,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            if (web.canGoBack()) {
                                web.goBack()
                            } else {
                                finish()
                            }
                        }
                    },
                )

                // One supplier instance fills two client parameters.
                val webKitEventsSupplier = JsApiWebViewClientSupplier(web)

                web.webViewClient = JsApiWebViewClient(
                    lazyTrustManager.value.let { provider ->
                        runCatching {
                            provider.trustManager
                        }.getOrNull()
                    },
                    WebViewClientDefaults.sslErrorHandler,
                    { view, title, canGoBack ->
                        onPageLoaded(webView = view, title = title, canGoBack = canGoBack)
                    },
                    { view, title, canGoBack ->
                        onPageLoaded(webView = view, title = title, canGoBack = canGoBack)
                    },
                    webKitEventsSupplier,
                    webKitEventsSupplier,
                    WebViewClientDefaults.redirectHandler,
                    WebViewClientDefaults.errorHandler,
                )

                // A missing extra leaves the WebView empty.
                intent.getStringExtra("uri")?.let(web::loadUrl)

                web
            }
        }.getOrNull()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped when setup failed and webView is null.
        webView?.destroy()
    }

    /**
     * The webView parameter is the callback's view and shadows the field.
     */
    private fun onPageLoaded(
        webView: WebView?,
        title: String?,
        canGoBack: Boolean,
    ) {
        TransitionManager.beginDelayedTransition(rootView)
        progressBar.visibility = View.GONE
        toolbar.subtitle = title
        toolbar.setNavigationIcon(
            if (canGoBack) {
                R.drawable.ic_sid_baseline_arrow_24dp
            } else {
                R.drawable.ic_sid_baseline_close_24dp
            },
        )
        // canGoBack is captured at this load: when false, a click always finishes; when true, the
        // WebView is checked again, so clicks step back until history ends, then finish. A null
        // view with canGoBack true makes the click do nothing.
        toolbar.setNavigationOnClickListener { _ ->
            if (!canGoBack) finish()
            else webView?.let { webView ->
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    finish()
                }
            }
        }
    }

}
