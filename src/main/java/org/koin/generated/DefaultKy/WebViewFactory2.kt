/*
 * Builds the WebView that a Context-to-View factory shows, wires its callbacks, restores saved
 * history or loads a URL, and attaches back-key handling. The new view is published through
 * webViewRef. Helper objects share it and write urlState, canGoBackState and lastUrlState. If any
 * step throws, the factory returns an empty plain View and calls onFailure.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.runtime.MutableState

class WebViewFactory2(
    scope: BoxScopeInstance,

    private val onBack: () -> Unit,
    private val onUrlChanged: (String) -> Unit,
    private val onTitleChanged: (String) -> Unit,
    private val onPageFinished: () -> Unit,
    private val onPageStarted: () -> Unit,

    private val savedState: WebViewModel,
    private val webViewRef: MutableState<WebView?>,
    private val urlState: MutableState<String>,
    private val canGoBackState: MutableState<Boolean>,
    private val lastUrlState: MutableState<String>,
    private val urlSource: MutableState<String>,
    private val onLoaded: () -> Unit,
    private val onFailure: () -> Unit
) : (Context) -> View {
    override fun invoke(context: Context): View {
        return runCatching {
            WebView(context).apply {
                // The reference is set before any setup. If a later step throws, it still points
                // at this partly configured WebView even though the placeholder is what gets
                // returned.
                webViewRef.value = this

                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                setupWebViewLegacy(
                    this,
                    CanGoBackUpdater(this, urlState, canGoBackState),
                    onBack,
                    onUrlChanged,
                    onTitleChanged,
                    WebViewStateSaver(savedState, this, canGoBackState),
                    onPageFinished,
                    UrlStateUpdater(lastUrlState),
                    onPageStarted
                )

                requestFocus()

                val bundle = savedState.savedBundle

                // A saved bundle takes priority: when one exists, restoreState brings back the
                // history and urlSource is not loaded.
                if (bundle == null) {
                    val settings = urlSource.value

                    loadUrl(settings)
                } else {
                    restoreState(bundle)
                }

                // Back-key handling is attached last, once content is loading. The key then runs
                // handleBackPress with this WebView and onLoaded.
                bindBackKeyListener(
                    this,
                    WebViewReadyAction(
                        this,
                        onLoaded
                    )
                )
            }
        }.getOrNull() ?: run {
            // Any exception from the block ends up here, so the caller always gets a View and
            // never null.
            onFailure()
            View(context)
        }
    }
}
