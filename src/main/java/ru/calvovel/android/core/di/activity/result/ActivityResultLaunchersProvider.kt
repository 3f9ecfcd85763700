/*
 * Submits an activity's result launchers for registration and unregisters them again, per
 * AppCompatActivity.
 */
package ru.calvovel.android.core.di.activity.result

import androidx.appcompat.app.AppCompatActivity

interface ActivityResultLaunchersProvider {
    fun submitLaunchersForRegistration(appCompatActivity: AppCompatActivity)

    fun unregisterLaunchersForRegistration(appCompatActivity: AppCompatActivity)
}
