/*
 * Returns TrustedTime minus the device clock, in milliseconds, creating the Play services client
 * on the first call and reusing it afterwards.
 */
package ru.calvovel.android.network.time

import android.content.Context
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.time.TrustedTime
import com.google.android.gms.time.TrustedTimeClient
import ru.calvovel.android.network.time.domain.TimeDataSource

internal class TrustedTimeDataSource(private val context: Context): TimeDataSource {
    private var trustedTimeClient: TrustedTimeClient? = null


    override suspend fun getServerTimeDiff(): Long? {
        var isTimeSynced = trustedTimeClient != null
        if (!isTimeSynced) {
            try {
                // Blocks until creation ends; on failure the client stays null, null is returned,
                // and the next call tries again.
                trustedTimeClient = Tasks.await(TrustedTime.createClient(context))
                isTimeSynced = true
            } catch (e: Exception) {
                //failed to sync
            }
        }

        return if (isTimeSynced) {
        val currentTimeMills = trustedTimeClient?.computeCurrentUnixEpochMillis()
            // Null if the client gives no time; positive when the device clock is behind.
            currentTimeMills?.minus(System.currentTimeMillis())

        } else {
            null
        }
    }
}
