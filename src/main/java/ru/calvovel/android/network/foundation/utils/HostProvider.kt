package ru.calvovel.android.network.foundation.utils

import java.net.URI

/**
 * Source of the host names used when building and routing requests.
 */
interface HostProvider {

    val currentHost: String

    val applicationHost: String?

    val domain: String?

}

/**
 * Return host name from requestUrl.
 * Examples:
 * Input requestUrl = "http://example.com", return "example.com"
 * Input requestUrl = "http://example.com:8080", return "example.com"
 */
fun String?.extractHost(): String? {
    // Null input returns null rather than throwing; a malformed URL still makes URI.create throw
    // IllegalArgumentException.
    if (this == null) {
        return null
    }
    // Yields null when the string has no host part, for example a relative path.
    return URI.create(this).host
}
