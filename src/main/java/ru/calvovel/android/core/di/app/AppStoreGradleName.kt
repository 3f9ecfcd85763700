/*
 * String names of the app stores, which getCurrentStore maps to AppStore values.
 */
package ru.calvovel.android.core.di.app

object AppStoreGradleName {
    const val RUSTORE = "rustore"
    const val GOOGLEPLAY = "gp"
    const val OPPO = "oppo"
    const val HUAWEI = "huawei"
    const val SAMSUNG = "samsung"
    const val XIAOMI = "xiaomi"
}
