/*
 * Reports whether Google Play services are usable on this device. When they are not, it logs an
 * info message through a Logger resolved from the global Koin context.
 */
package ru.calvovel.android.notifications.server

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.koin.java.KoinJavaComponent
import ru.calvovel.android.logger.Logger

fun Context.isGooglePlayServicesAvailable(): Boolean {
    val googleApiAvailability = GoogleApiAvailability.getInstance()
    // Any result other than SUCCESS counts as unavailable, including cases the user could resolve.
    if (googleApiAvailability.isGooglePlayServicesAvailable(this) != ConnectionResult.SUCCESS) {
        // Koin must already be started, otherwise this global lookup fails.
        KoinJavaComponent.get<Logger>(Logger::class.java).i("This device has no google play services.")
        return false
    }
    return true
}
