/*
 * Interface for asking about the network: whether any connection exists, its NetworkType, and
 * Wi-Fi.
 */
package ru.calvovel.android.commons.di.network

import ru.calvovel.android.core.models.NetworkType

interface NetworkChecker {
    fun hasConnection(): Boolean
    val networkType: NetworkType
    fun hasWifi(): Boolean
}
