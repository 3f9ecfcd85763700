package ru.calvovel.android.network.foundation.utils

/**
 * Source of the host names used when building and routing requests.
 */
interface HostProvider {

    val currentHost: String

    val applicationHost: String?

    val domain: String?

}
