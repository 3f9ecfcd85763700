/*
 * Classifies whether Google Play services can be used into CheckResult cases.
 * checkGooglePlayServices first requires the GMS package to be installed, then asks
 * GoogleApiAvailability for a result code. An invalid service whose installed version is below the
 * one this client was built against is rejected outright. A SUCCESS result also sets the flag that
 * isGooglePlayServiceAvailable reports.
 */
package ru.calvovel.android.splash.presentation.mvvm.processors

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import ru.calvovel.android.logger.Logger

@Suppress("TooGenericExceptionCaught")
class GooglePlayServicesProcessor (private val logger: Logger){
    /**
     * Set only to true and only on SUCCESS, so once a check passes it stays true for this
     * instance.
     */
    private var isGooglePlayServiceAvailable = false

    fun checkGooglePlayServices(context: Context): CheckResult {
        logger.d(GOOGLE_PLAY_SERVICES_TAG, "checkGooglePlayServices")

        val gms = GMS_GOOGLE_API_AVAILABILITY_REQUEST_KEY
        try {
            context.packageManager.getPackageInfo(gms, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            logger.d(GOOGLE_PLAY_SERVICES_TAG, "GMS package not installed")
            return CheckResult.NotResolvable
        }

        val apiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = apiAvailability.isGooglePlayServicesAvailable(context)
        logger.d(GOOGLE_PLAY_SERVICES_TAG, "Google Play services resultCode = $resultCode")
        if (resultCode ==  ConnectionResult.SERVICE_INVALID) {
            // Read from the installed package, with longVersionCode from API 28 on; any failure
            // gives 0L, which is below the required code and so ends in NotResolvable.
            val gmsVersion = try {
                val pkg = context.packageManager.getPackageInfo(GMS_GOOGLE_API_AVAILABILITY_REQUEST_KEY, 0)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    pkg.longVersionCode
                } else {
                    @Suppress("DEPRECATION")
                    pkg.versionCode.toLong()
                }
            } catch (e: Exception) {
                logger.e(e, GOOGLE_PLAY_SERVICES_TAG, "Failed to get GMS version")
                0L
            }

            logger.d(GOOGLE_PLAY_SERVICES_TAG, "GMS version code = $gmsVersion")
            if (gmsVersion < GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) {
                logger.d(GOOGLE_PLAY_SERVICES_TAG, "GMS version too old or invalid")
                return CheckResult.NotResolvable
            }
        }

        // A SERVICE_INVALID code that passed the version check is judged by isUserResolvableError
        // like any other failure, and a resolvable code is returned with the availability
        // instance.
        val result = when{
            resultCode == ConnectionResult.SUCCESS -> {
                isGooglePlayServiceAvailable = true
                CheckResult.Available
            }
            apiAvailability.isUserResolvableError(resultCode) -> CheckResult.UserResolvableError(apiAvailability, resultCode)
            else -> CheckResult.NotResolvable
        }
        return result
    }

    fun isGooglePlayServiceAvailable(): Boolean {
        return isGooglePlayServiceAvailable
    }


    companion object {
        private const val GMS_GOOGLE_API_AVAILABILITY_REQUEST_KEY = "com.google.android.gms"
        private const val GOOGLE_PLAY_SERVICES_TAG = "splash"
    }
}
