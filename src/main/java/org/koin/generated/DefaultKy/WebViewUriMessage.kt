package org.koin.generated.DefaultKy

import android.net.Uri
import androidx.appcompat.widget.b0_2

/**
 * Lazy log message naming the URI, built only when the logger invokes it.
 */
class WebViewUriMessage(
    val uri: Uri
) : () -> String {

    override fun invoke(): String {
        return b0_2.d("SidWebView - uri - ", uri)
    }
}
