/*
 * Each call returns ConcatHashHelpers.h applied to a fixed prefix and the stored uri, computed
 * anew every time.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import androidx.compose.animation.ConcatHashHelpers

class WebViewUriMessage(
    val uri: Uri
) : () -> String {

    override fun invoke(): String {
        return ConcatHashHelpers.h("SidWebView - uri - ", uri)
    }
}
