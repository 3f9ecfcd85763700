/*
 * Decodes percent-encoded deeplinks as UTF-8.
 */
package ru.calvovel.android.utils.redirect

import android.net.Uri
import java.net.URLDecoder

class UriPathSegmentsParser {

    /**
     * A null link, or any exception while decoding or parsing, gives an empty list instead of an
     * error.
     */
    fun parse(deeplink: String?) : List<String> = deeplink?.let {
        runCatching {
            val safeLink: String = URLDecoder.decode(it, "UTF-8")
            val uri = Uri.parse(safeLink)
            uri.pathSegments
        }.getOrNull()
    }.orEmpty()

    /**
     * If decoding throws, the original link comes back unchanged.
     */
    fun safeDecode(link: String): String = runCatching {
        URLDecoder.decode(link, "UTF-8")
    }.fold(
        onSuccess = { it },
        onFailure = { link },
    )
}
