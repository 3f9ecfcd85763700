/*
 * Maps an AppStore to its store name; any store other than RuStore or Huawei yields Google Play.
 */
package ru.calvovel.android.rateapp

import ru.calvovel.android.core.di.app.AppStore

internal fun AppStore.getRateMeStoreName(): String =
    when (this) {
        AppStore.RUSTORE ->  "RuStore"
        AppStore.HUAWEI -> "App Gallery"
        else -> "Google Play"
    }
