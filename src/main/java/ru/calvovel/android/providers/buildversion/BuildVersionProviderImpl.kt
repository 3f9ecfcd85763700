/*
 * Reads the running device's SDK level directly from Build.VERSION.SDK_INT.
 */
package ru.calvovel.android.providers.buildversion

import android.os.Build

class BuildVersionProviderImpl : BuildVersionProvider {
    override fun getBuildVersionSdk(): Int = Build.VERSION.SDK_INT
}
