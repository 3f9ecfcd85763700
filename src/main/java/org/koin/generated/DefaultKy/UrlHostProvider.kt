/*
 * Parses a URL from an encoded constant and returns its host, or an empty string when Uri finds no
 * host in it.
 */
package org.koin.generated.DefaultKy

import android.net.Uri

@Suppress(names = ["NOTHING_TO_INLINE"])
object UrlHostProvider : kotlin.Function0<kotlin.String> {
    override fun invoke(): kotlin.String {
        val host = Uri.parse(decodeBase64OrEmpty("6148523063484d364c7939705a4331705a6e517563324a6c636935796453383d")).getHost()
        return host ?: ""
    }
}
