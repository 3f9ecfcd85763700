/*
 * Enumerates six app store identifiers.
 */
package ru.calvovel.android.core.di.app

enum class AppStore {
    GOOGLEPLAY,
    HUAWEI,
    XIAOMI,
    SAMSUNG,
    RUSTORE,
    OPPO
}
