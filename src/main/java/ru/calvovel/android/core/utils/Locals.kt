/*
 * Chooses which locale codes the app offers, based on the app configuration read from
 * CoreDependencyStorage. getLocales gives the current set and getOldLocales a wider one. Both
 * branch the same way on Listen and ReadFree and differ only in the fallback branch. The order of
 * the add calls sets the list order, with English always first.
 */
package ru.calvovel.android.core.utils

import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.app.AppConfiguration

const val LOCALE_EN = "en"
const val LOCALE_RU = "ru"
const val LOCALE_DE = "de"
const val LOCALE_ES = "es"
const val LOCALE_ET = "et"
const val LOCALE_LT = "lt"
const val LOCALE_LV = "lv"
const val LOCALE_PL = "pl"
const val LOCALE_UA = "ua"
const val LOCALE_TR = "tr"
const val LOCALE_ZH = "zh"
/**
 * Hebrew uses "iw", the legacy code that Java's Locale has long used for it.
 */
const val LOCALE_HE = "iw"
const val LOCALE_AZ = "az"
const val LOCALE_UZ = "uz"

/**
 * Listen yields en, ru, pl; ReadFree yields en, ru; any other configuration yields seven codes,
 * from en to uz.
 */
fun getLocales(): List<String> {
    val appConfiguration = CoreDependencyStorage.coreDependency.appConfigurationProvider.appConfiguration
    return buildList {
        if (appConfiguration == AppConfiguration.Listen) {
            add(LOCALE_EN)
            add(LOCALE_RU)
            add(LOCALE_PL)
        } else if (appConfiguration == AppConfiguration.ReadFree) {
            add(LOCALE_EN)
            add(LOCALE_RU)
        } else {
            add(LOCALE_EN)
            add(LOCALE_RU)
            add(LOCALE_DE)
            add(LOCALE_PL)
            add(LOCALE_TR)
            add(LOCALE_AZ)
            add(LOCALE_UZ)
        }
    }
}

/**
 * Listen and ReadFree give the same lists as getLocales. Any other configuration gives thirteen
 * codes: getLocales' seven plus es, et, lt, lv, zh and iw.
 */
fun getOldLocales(): List<String> {
    val appConfiguration = CoreDependencyStorage.coreDependency.appConfigurationProvider.appConfiguration
    return buildList {
        if (appConfiguration == AppConfiguration.Listen) {
            add(LOCALE_EN)
            add(LOCALE_RU)
            add(LOCALE_PL)
        } else if (appConfiguration == AppConfiguration.ReadFree) {
            add(LOCALE_EN)
            add(LOCALE_RU)
        } else {
            add(LOCALE_EN)
            add(LOCALE_RU)
            add(LOCALE_DE)
            add(LOCALE_ES)
            add(LOCALE_ET)
            add(LOCALE_LT)
            add(LOCALE_LV)
            add(LOCALE_PL)
            add(LOCALE_TR)
            add(LOCALE_ZH)
            add(LOCALE_HE)
            add(LOCALE_AZ)
            add(LOCALE_UZ)
        }
    }
}
