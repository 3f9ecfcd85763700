package ru.calvovel.android.commons.di

/**
 * Provides access to the current Android SDK (Software Development Kit) version.
 */
interface BuildVersionProvider {

    /**
     * Retrieves the current SDK version of the Android system.
     * This value corresponds to the `Build.VERSION.SDK_INT` constant.
     *
     * @return The integer SDK version.
     */
    val buildVersionSdk: Int
}
