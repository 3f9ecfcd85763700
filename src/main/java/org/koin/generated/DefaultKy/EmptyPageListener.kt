/*
 * Supplies a page-event listener taking a nullable WebView, a nullable string and a flag.
 */
package org.koin.generated.DefaultKy

import android.webkit.WebView

class EmptyPageListener : Function3<WebView?, String?, Boolean, Unit> {
    // Intentionally ignores the page event
    override fun invoke(
        p1: WebView?,
        p2: String?,
        p3: Boolean
    ) {
    }

    companion object {
        /**
         * One shared instance that callers can reuse wherever a do-nothing listener is needed.
         */
        val NO_OP = EmptyPageListener()
    }
}
