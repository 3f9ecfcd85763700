/*
 * Initializes Varioqub with AppMetrica as its adapter, choosing the app id resource, fetch
 * throttle and logging by whether the build type is debuggable. It then reports the app version
 * code as a client feature.
 */
package ru.calvovel.android.abtesthub

import android.content.Context
import com.yandex.varioqub.appmetricaadapter.AppMetricaAdapter
import com.yandex.varioqub.config.Varioqub
import com.yandex.varioqub.config.VarioqubSettings
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.seconds

@Suppress("Unused")
public class AbTestServiceInitializer(
    private val appConfigurationProvider: AppConfigurationProvider,
) {

    public fun initVarioqube(context: Context) {
        // The id is "appmetrica." followed by the chosen string resource.
        val config = VarioqubSettings.Builder("appmetrica.${context.getString(
            if (appConfigurationProvider.buildType().isDebuggable) {
                R.string.varioqube_app_id_debug
            } else {
                R.string.varioqube_app_id
            }
        )}").withThrottleInterval(
            if (appConfigurationProvider.buildType().isDebuggable) {
                // The throttle is passed in whole seconds: 300 for debuggable builds, and 86400
                // for one day otherwise.
                300L.seconds
            } else {
                1.days
            }.inWholeSeconds
        ).apply {
            if (appConfigurationProvider.buildType().isDebuggable) {
                withLogs()
            }
        }.build()

        Varioqub.init(
            config,
            AppMetricaAdapter(context),
            context,
        )

        // versionCode is sent as its decimal string under the key android_app_version.
        Varioqub.putClientFeature("android_app_version", appConfigurationProvider.versionCode.toString())
    }

    public companion object
}
