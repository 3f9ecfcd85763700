/*
 * Builds a UserDeviceInfo from the app configuration, Build fields and a stored preference.
 * getDeviceInfo calls getAppName for its version string, so both report the same name.
 */
package ru.calvovel.android.providers.device

import android.os.Build
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.preferences.LTPreferences

class DeviceInfoProviderImpl(
    private val appConfigurationProvider: AppConfigurationProvider,
    private val prefs: LTPreferences
) : DeviceInfoProvider {

    /**
     * Checks listen, then read-free, then litres, and the first true flag wins, with Unknown as
     * the fallback. ApplicationDataProviderImpl uses a different order, so a configuration with
     * several flags set may map to different apps in each.
     */
    override fun getAppName(): String {
        return with(appConfigurationProvider.appConfiguration) {
            when {
                isListen() -> APP_NAME_LISTEN
                isReadFree() -> APP_NAME_READ_FREE
                isLitres() -> APP_NAME_LITRES
                else -> UNKNOWN
            }
        }
    }

    override fun getDeviceInfo(): UserDeviceInfo = with(appConfigurationProvider) {
        // For example, a name N, versionName 1.2 and versionCode 34 give "N - 1.2 (34)".
        val appVersion = "${getAppName()} - $versionName ($versionCode)"
        val deviceModel = "${Build.MANUFACTURER} - ${Build.MODEL}"

        // The default is null, so deviceId stays null until this preference key has been stored.
        val appId = prefs.getString(PREF_STABLE_APP_ID, null)
        UserDeviceInfo(
            deviceId = appId,
            appVersion = appVersion,
            platform = ANDROID_PLATFORM,
            deviceModel = deviceModel,
            osVersion = "Android: ${Build.VERSION.RELEASE}"
        )
    }

    companion object {
        private const val APP_NAME_LISTEN = "\u0421\u043b\u0443\u0448\u0430\u0439"
        private const val APP_NAME_READ_FREE = "\u0427\u0438\u0442\u0430\u0439"
        private const val APP_NAME_LITRES = "\u041b\u0438\u0442\u0440\u0435\u0441! \u041a\u043d\u0438\u0433\u0438"
        private const val UNKNOWN = "Unknown"
        private const val ANDROID_PLATFORM = "Android"
        private const val PREF_STABLE_APP_ID = "ru.calvovel.android.PREF_STABLE_APP_ID"
    }
}
