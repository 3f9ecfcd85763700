/*
 * Fetches the device advertising ID info from Play Services. It returns null when the user limits
 * ad tracking, or when the lookup fails with one of the three caught exceptions, each of which is
 * logged with the same message.
 */
package ru.calvovel.android.splash.domain.usecases

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException

import java.io.IOException

import ru.calvovel.android.logger.Logger

class GetAdvertisingInfoUseCase(
    private val logger: Logger
) {
    operator fun invoke(context: Context) : AdvertisingIdClient.Info? {
        with(logger) {
            try {
                // This call blocks and may not run on the main thread, so invoke must be called
                // from a background thread; any exception other than the three caught below
                // propagates.
                val advertisingInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)

                return if (advertisingInfo.isLimitAdTrackingEnabled) {
                    d("User opted limited tracking")
                    null
                } else {
                    advertisingInfo
                }
            } catch (e: IOException) {
                logger.e(e, "Exception for getting aaid")
            } catch (e: GooglePlayServicesNotAvailableException) {
                logger.e(e, "Exception for getting aaid")
            } catch (e: GooglePlayServicesRepairableException) {
                logger.e(e, "Exception for getting aaid")
            }
        }

        return null
    }
}
