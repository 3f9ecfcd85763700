/*
 * Parses a URL from an encoded constant and returns its host, falling back to an empty string when
 * the host is null.
 */
package org.koin.generated.DefaultKy

import android.net.Uri

@Suppress(names = ["NOTHING_TO_INLINE"])
object ThirdUrlHostProvider : kotlin.Function0<kotlin.String> {
    override fun invoke(): kotlin.String {
        val host = Uri.parse(decodeBase64OrEmpty("6148523063484d364c7939705a43317763326b7563324a6c636935796453383d")).getHost()
        return host ?: ""
    }
}
