/*
 * Creates a full-size WebView for a Context, publishes it through webViewState, wires its load,
 * URL, error and save callbacks, and then either restores saved state or loads urlState; back
 * presses go to handleBackPress with onSuccess.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.runtime.MutableState

public class WebViewFactory(
    boxScope: BoxScopeInstance,
    public val onCreated: () -> Unit,
    public val onUrlChanged: (String) -> Unit,
    public val onPageLoaded: () -> Unit,
    public val onReload: () -> Unit,
    public val stateHolder: WebViewModel,
    public val webViewState: MutableState<WebView?>,
    public val progressState: MutableState<Boolean>,
    public val errorState: MutableState<Boolean>,
    public val urlState: MutableState<String>,
    public val onSuccess: () -> Unit,
    public val onFailure: () -> Unit,
) : Function1<Context, View> {
    public override fun invoke(context: Context): View {
        val view : View? =
            runCatching {
                WebView(context).apply {
                    // This is set before setup, so if a later step throws, webViewState still
                    // holds this WebView even though a blank View is returned.
                    webViewState.value = this
                    layoutParams =
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT)
                    // The constructor callbacks fill slots with different names: onCreated goes to
                    // onUrlChanged, onUrlChanged to onUrlLoaded, and onPageLoaded and onReload to
                    // the two redirect callbacks; the save callback ignores its string and stores
                    // a new Bundle of WebView state on stateHolder.
                    setupWebView(
                        onLoadCallback = LoadCallback(
                            webView = this,
                            progressState = progressState,
                            errorState = errorState
                        ),
                        onUrlChanged = onCreated ,
                        onUrlLoaded = onUrlChanged ,
                        onError = ErrorCallback(context, this),
                        onRedirectUrlDetected = onPageLoaded ,
                        onRedirectBackUrlDetected = onReload ,
                        onSaveInstanceState = { _: String, hasError: Boolean ->
                            val bundle = Bundle()
                            saveState(bundle)
                            stateHolder.savedState = bundle
                            errorState.value = hasError
                        },
                    )
                    requestFocus()

                    // A previously saved bundle takes priority, so a recreated view restores its
                    // state instead of loading urlState again.
                    val savedState = stateHolder.savedState
                    if (savedState == null) {
                        loadUrl(urlState.value)
                    } else {
                        restoreState(savedState)
                    }

                    bindBackKeyListener {
                        handleBackPress(this, onSuccess)
                    }
                }
            }.getOrNull()
        return  view ?: let {
            onFailure()
            View(context)
        }
    }
}
