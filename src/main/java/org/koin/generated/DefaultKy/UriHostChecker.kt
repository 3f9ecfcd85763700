@file:JvmName("UriHostChecker")

package org.koin.generated.DefaultKy

import android.net.Uri

/**
 * Проверяет, является ли разрешённым хост
 *
 * @receiver URI, у которого необходимо проверить хост
 * @return true, если хост допустим, и false в противном случае
 */
fun Uri.isAllowedHost(): Boolean {
    // A URI without a host, such as a relative or opaque one, is never allowed.
    val host = host ?: return false

    // The list is read on every call, so a config change takes effect at once; an empty list
    // rejects every host.
    return ConfigProvider.config.value.configStorage.allowedHosts.any {
        // Only exact matches count, ignoring case: a subdomain of an allowed host does not pass.
        host.equals(it, ignoreCase = true)
    }
}
