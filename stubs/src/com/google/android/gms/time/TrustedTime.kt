// Stand-in for Google Play services' trusted-time API (play-services-time; Maven Central serves no
// artifact): the members TrustedTimeDataSource calls. Without the service there is no network-signed
// time, so the client it hands out knows none and reports null, as the real one does before it syncs.
package com.google.android.gms.time

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object TrustedTime {
    @JvmStatic
    fun createClient(context: Context): Task<TrustedTimeClient> = Tasks.forResult(TrustedTimeClient())
}

class TrustedTimeClient {
    /** Trusted epoch millis, or null while none is known (always, without the service). */
    fun computeCurrentUnixEpochMillis(): Long? = null
}
