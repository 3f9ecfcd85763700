/*
 * Returns the Android ID from secure settings, read through the given context's content resolver.
 */
package ru.calvovel.android.providers.deviceid

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

class DeviceIdProviderImpl(
    private val context: Context
) : DeviceIdProvider {

    /**
     * The lint suppression covers reading a hardware identifier.
     */
    @SuppressLint("HardwareIds")
    override fun provide(): String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
