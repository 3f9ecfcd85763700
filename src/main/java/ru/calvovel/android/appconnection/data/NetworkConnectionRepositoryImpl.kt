/*
 * Reports whether the device currently has a network by passing the held context to the shared
 * isNetworkAvailable helper.
 */
package ru.calvovel.android.appconnection.data

import android.content.Context
import ru.calvovel.android.appconnection.domain.NetworkConnectionRepository
import ru.calvovel.android.core.utils.isNetworkAvailable

internal class NetworkConnectionRepositoryImpl(
    private val context: Context
): NetworkConnectionRepository {
    override fun isConnectedToNetwork(): Boolean {
        return isNetworkAvailable(context)
    }
}
