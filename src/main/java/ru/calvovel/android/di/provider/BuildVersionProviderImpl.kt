/*
 * Reports the device's SDK level by reading Build.VERSION.SDK_INT on every access.
 */
package ru.calvovel.android.di.provider

import android.os.Build

import ru.calvovel.android.commons.di.BuildVersionProvider

internal class BuildVersionProviderImpl : BuildVersionProvider {

    override val buildVersionSdk: Int
        get() = Build.VERSION.SDK_INT
}
