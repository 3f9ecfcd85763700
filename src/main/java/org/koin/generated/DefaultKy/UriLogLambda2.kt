/*
 * Callable that builds a LaunchCustomTabs log message containing the URI's string form.
 */
package org.koin.generated.DefaultKy

import android.net.Uri

class UriLogLambda2(val uri: Uri) : () -> String {
    override fun invoke(): String {
        return "LaunchCustomTabs - uri - $uri"
    }
}
