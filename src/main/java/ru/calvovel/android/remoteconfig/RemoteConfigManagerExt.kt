/*
 * Adds a shortcut on RemoteConfig for reading the one-month price key.
 */
package ru.calvovel.android.remoteconfig

fun RemoteConfig.belverexOneMonthPrice(): Float =
    getDouble(RemoteConfigKeys.ANDROID_BELVEREX_ONE_MONTH_PRICE).toFloat()
