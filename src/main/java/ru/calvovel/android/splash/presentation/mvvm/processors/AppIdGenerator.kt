/*
 * Gives the install a stable app id that is stored once in preferences and passed to the analytics
 * data collector as the device id. generateAppId stops at once if an id is already stored.
 * Otherwise it asks Firebase Installations for its id when Google Play services are available, or
 * makes a random UUID when they are not. A failed Firebase request also falls back to the UUID, so
 * both paths end by writing the same preference key and calling updateDeviceId.
 */
package ru.calvovel.android.splash.presentation.mvvm.processors

import com.google.firebase.installations.FirebaseInstallations

import java.util.UUID

import ru.calvovel.android.analytic.manager.collector.DefaultDataCollector
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.logger.Logger

class AppIdGenerator(
    private val prefs: LTPreferences,
    private val logger: Logger,
    private val defaultDataCollector: DefaultDataCollector,
) {
    fun generateAppId(isGooglePlayServiceAvailable: Boolean) {
        logger.d("splash", "generateAppId")
        logger.d("Start generating app id")
        val prefsStableAppId = prefs.getString("ru.calvovel.android.PREF_STABLE_APP_ID", null)
        // Any stored value, even one written by an earlier fallback, ends the work here, so the id
        // is produced only once per install.
        if (prefsStableAppId != null) {
            logger.d("Prefs already contains stable app id. No need to request it again.")
            return
        } else
            logger.d("Prefs with stable app id is null")
        if (isGooglePlayServiceAvailable) {
            logger.d("Google play service is available to retrieve firebase app id")
            retrieveFirebaseAppId()
        } else {
            logger.d("Google play service is not available to retrieve firebase app id")
            generateFallbackAppId()
        }
    }

    private fun retrieveFirebaseAppId() {
        logger.d("splash", "retrieveFirebaseAppId")
        logger.d("Start retrieve firebase app id")
        val mFirebaseInstallations = FirebaseInstallations.getInstance()
        val appToken = mFirebaseInstallations.id
        // The id arrives asynchronously, so generateAppId returns before anything is stored; the
        // preference and the collector are updated only inside this listener.
        appToken.addOnCompleteListener {
            if (it.isSuccessful) {
                val appId = it.result
                logger.d("Retrieved firebase app id: $appId")
                prefs.putString("ru.calvovel.android.PREF_STABLE_APP_ID", appId)
                defaultDataCollector.updateDeviceId(appId)
            } else {
                logger.d("Cannot retrieve firebase app id: ${it.exception?.message} Generating fallback")
                generateFallbackAppId()
            }
        }
    }

    /**
     * The random UUID is stored under the same key, so the next launch keeps it and never asks
     * Firebase again.
     */
    private fun generateFallbackAppId() {
        val appId = UUID.randomUUID().toString()
        prefs.putString("ru.calvovel.android.PREF_STABLE_APP_ID", appId)
        defaultDataCollector.updateDeviceId(appId)
        logger.d("Generated fallback app id: $appId")
    }
}
