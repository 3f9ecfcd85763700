/*
 * Checks Google Play services availability for the given context and returns true only on success,
 * logging at info level otherwise.
 */
package ru.calvovel.android.author.domain

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import ru.calvovel.android.logger.Logger

class IsGooglePlayServicesAvailableUseCase(
    private val logger: Logger,
    private val context: Context,
) {
    operator fun invoke() =
        when (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)) {
            ConnectionResult.SUCCESS -> true
            else -> {
                logger.i("This device has no google play services.")
                false
            }
        }
}
