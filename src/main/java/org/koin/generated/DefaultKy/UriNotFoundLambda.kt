/*
 * Builds a not-found message that includes the uri, and a null uri prints as "null".
 */
package org.koin.generated.DefaultKy

import android.net.Uri

class UriNotFoundLambda(
    private val uri: Uri?
) : () -> String {
    override fun invoke(): String {
        return "AnyWayNotFound - uri - $uri"
    }

}
