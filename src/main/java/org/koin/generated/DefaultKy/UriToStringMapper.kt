/*
 * Adapts a string callback to accept a Uri by passing the Uri's toString text.
 */
package org.koin.generated.DefaultKy

import android.net.Uri

class UriToStringMapper(
    private val onUriString: (String) -> Unit
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        onUriString(uri.toString())
    }
}
