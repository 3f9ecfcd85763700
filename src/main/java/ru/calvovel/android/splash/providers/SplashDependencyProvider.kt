/*
 * Declares app-specific inputs for splash code: the URI scheme, a country ISO lookup, partner
 * setup, the launch Intent and activity-state checks.
 */
package ru.calvovel.android.splash.providers

import android.content.Context
import android.content.Intent

interface SplashDependencyProvider {
    val uRISchemeForApp: String
    fun getCountryIso(context: Context): String
    fun initPartnerHelper()

    fun getLaunchIntent(context: Context): Intent
    fun isMainActivityStarted(): Boolean
    fun isReaderActivityRunning(): Boolean
}
