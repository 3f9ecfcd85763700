/*
 * Declares a call that returns the device's platform SDK level as an integer.
 */
package ru.calvovel.android.providers.buildversion

interface BuildVersionProvider {
    fun getBuildVersionSdk(): Int
}
