/*
 * Maps a store name string to its AppStore value, and the file JvmName makes the Java class
 * AppStoreKt rather than AppStoreKtKt.
 */
@file:JvmName("AppStoreKt")

package ru.calvovel.android.core.di.app

fun getCurrentStore(type: String): AppStore = when(type) {
    AppStoreGradleName.RUSTORE -> AppStore.RUSTORE
    AppStoreGradleName.HUAWEI -> AppStore.HUAWEI
    AppStoreGradleName.SAMSUNG -> AppStore.SAMSUNG
    AppStoreGradleName.XIAOMI -> AppStore.XIAOMI
    AppStoreGradleName.OPPO -> AppStore.OPPO
    // Any unmatched name also yields GOOGLEPLAY.
    AppStoreGradleName.GOOGLEPLAY -> AppStore.GOOGLEPLAY
    else -> AppStore.GOOGLEPLAY
}
