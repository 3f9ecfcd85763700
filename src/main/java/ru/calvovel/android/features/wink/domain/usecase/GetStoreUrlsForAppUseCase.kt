/*
 * Builds the two links that open an app's store listing, chosen by the store this build is
 * configured for. invoke reads the current store from AppConfigurationProvider. It joins the
 * market deep-link prefix to the store-specific package name for the primary link, and a store web
 * address to the matching identifier for the fallback. Neither when expression has an else branch,
 * so a new AppStore value must get a branch in both to compile.
 */
package ru.calvovel.android.features.wink.domain.usecase

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.app.AppStore
import ru.calvovel.android.core.di.app.AppStore.GOOGLEPLAY
import ru.calvovel.android.core.di.app.AppStore.HUAWEI
import ru.calvovel.android.core.di.app.AppStore.OPPO
import ru.calvovel.android.core.di.app.AppStore.RUSTORE
import ru.calvovel.android.core.di.app.AppStore.SAMSUNG
import ru.calvovel.android.core.di.app.AppStore.XIAOMI
import ru.calvovel.android.features.wink.domain.model.AppStoreIdentificators
import ru.calvovel.android.features.wink.domain.model.AppStoreUrls

class GetStoreUrlsForAppUseCase(
    private val appConfigurationProvider: AppConfigurationProvider
) {
    operator fun invoke(appStoreIdentificators: AppStoreIdentificators): AppStoreUrls {
        // The store is read again on every call, not cached.
        val appStore = appConfigurationProvider.getAppStore()
        // primaryUrl is the market deep-link prefix plus the package name from
        // getPackageNameForAppStore, whatever the store.
        return AppStoreUrls(
            primaryUrl = MARKET_DEEPLINK + appStoreIdentificators.getPackageNameForAppStore(
                appStore
            ),
            fallbackUrl = when (appStore) {
                GOOGLEPLAY -> GOOGLE_PLAY_STORE_URL + appStoreIdentificators.googlePlay.packageName
                // Huawei's web link is keyed by appId, while its deep link uses
                // huawei.packageName.
                HUAWEI -> HUAWEI_STORE_URL + appStoreIdentificators.huawei.appId
                XIAOMI -> XIAOMI_STORE_URL + appStoreIdentificators.xiaomi.packageName
                SAMSUNG -> SAMSUNG_STORE_URL + appStoreIdentificators.samsung.packageName
                RUSTORE -> RUSTORE_URL + appStoreIdentificators.rustore.packageName
                // OPPO has no identifiers of its own here, so both links use the Google Play
                // package name and the fallback uses the Google Play web address.
                OPPO -> GOOGLE_PLAY_STORE_URL + appStoreIdentificators.googlePlay.packageName
            }
        )
    }

    /**
     * A member extension, so it can be called only with this use case in scope.
     */
    fun AppStoreIdentificators.getPackageNameForAppStore(appStore: AppStore): String {
        return when (appStore) {
            GOOGLEPLAY -> googlePlay.packageName
            HUAWEI -> huawei.packageName
            XIAOMI -> xiaomi.packageName
            SAMSUNG -> samsung.packageName
            RUSTORE -> rustore.packageName
            OPPO -> googlePlay.packageName
        }
    }
    companion object {
        private const val MARKET_DEEPLINK = "market://details?id="
        private const val GOOGLE_PLAY_STORE_URL = "https://play.google.com/store/apps/details?id="
        private const val HUAWEI_STORE_URL = "https://appgallery.huawei.com/app/"
        private const val XIAOMI_STORE_URL = "https://global.app.mi.com/details?id="
        private const val SAMSUNG_STORE_URL = "https://galaxystore.samsung.com/detail/"
        private const val RUSTORE_URL = "https://www.rustore.ru/catalog/app/"
    }
}
