/*
 * Shared network timeouts, in seconds as Long, except the service connection check, which is in
 * milliseconds as Int.
 */
package ru.calvovel.android.network.base

object NetworkTimeoutConst {
    const val TIMEOUT_IN_SECONDS = 30L
    const val LONG_TIMEOUT_IN_SECONDS = 100_000L
    const val CHECK_SERVICE_CONNECTION_TIMEOUT_MS = 10_000
    const val DOWNLOAD_TIMEOUT_IN_SECONDS = 60L
    const val RESOLVE_DNS_TIMEOUT_IN_SECONDS = 30L
}
