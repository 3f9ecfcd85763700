/*
 * Supplies identifying values about the running app: a numeric app id chosen from the app
 * configuration, a device type, the release version and the super sid. The device type is computed
 * on first read and cached in a public mutable field, so later configuration changes are not seen
 * until that field is set back to null. An unsupported configuration falls back to app id 4 and is
 * reported as a non-fatal exception.
 */
package ru.calvovel.android.network.foundation.utils

import android.app.Application
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.network.foundation.interaction.dependency.NetworkFoundationDependency

internal class AppHeaderInfoProvider(
    private val appConfigurationProvider: AppConfigurationProvider,
    private val applicationContext: Application,
    private val networkFoundationDependency: NetworkFoundationDependency,
) {
    /**
     * Filled on the first read of deviceType; assigning null forces the next read to compute it
     * again.
     */
    var cachedDeviceType: DeviceType? = null

    fun getAppId(): Int {
        val appConfiguration = appConfigurationProvider.getAppConfiguration()
        // Branches are checked top to bottom, so a configuration matching several predicates gets
        // the id of the first match.
        return when {
            appConfiguration.isListen() -> 7
            appConfiguration.isLitresRus() -> 4
            appConfiguration.isReadFree() -> 24
            appConfiguration.isLitresGlobal() -> 135
            else -> {
                // No exception is thrown here; the app id from the isLitresRus branch is returned
                // instead.
                FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Not supported type application for $appConfiguration"))
                4
            }
        }
    }

    val deviceType: DeviceType
        get() =
            cachedDeviceType ?: run {
                val deviceType =
                    when {
                        appConfigurationProvider.isEink -> DeviceType.EINK
                        networkFoundationDependency.isTablet(applicationContext) -> DeviceType.TABLET
                        else -> DeviceType.PHONE
                    }
                cachedDeviceType = deviceType
                deviceType
            }

    val appVersion: String
        get() = appConfigurationProvider.releaseVersion

    val superSid: String
        get() {
            // Nothing is stored in this class; every read goes to the dependency.
            return networkFoundationDependency.createOrGetSuperSid()
        }

    companion object
}
