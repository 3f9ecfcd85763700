/*
 * Provides a singleton callback that accepts a WebView, a nullable string and a flag, and ignores
 * them.
 */
package zaltafen.sdk.ui.utils.extensions

import android.webkit.WebView

internal object WebViewExtensionsSetupWebviewClosure2 : (WebView?, String?, Boolean) -> Unit {
    override fun invoke(view: WebView?, value: String?, flag: Boolean) {
        //NOP
    }
}
