/*
 * Supplies, on each call, a SidWebView prefix followed by the uri.
 */
package org.koin.generated.DefaultKy

import android.net.Uri

class WebViewUriMessage2(val uri: Uri) : () -> String {
    override fun invoke(): String {
        return "SidWebView - uri - " + uri
    }
}
