/*
 * Activates the AppMetrica SDK once with the build-type key, with crash reporting off and SDK logs
 * on in every build except Release. The flag it exposes lets AppMetricaAnalyticsService hold off
 * sending until activation has happened.
 */
package ru.calvovel.android.appmetricanalytics

import android.content.Context
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import java.util.concurrent.atomic.AtomicBoolean
import ru.calvovel.android.appmetricanalytics.AppMetricaAnalyticsService.Companion.appmetricaKey
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.app.BuildType

class AppMetricaInitializer(private val appConfigurationProvider: AppConfigurationProvider) {
    private val initialized = AtomicBoolean(false)

    fun initialize(context: Context) {
        if (!initialized.get()) {
            val appMetricaConfig = AppMetricaConfig.newConfigBuilder(context.getString(appConfigurationProvider.appmetricaKey))
                .withCrashReporting(false).apply {
                    if (appConfigurationProvider.buildType() != BuildType.Release) withLogs()
                }.build()
            AppMetrica.activate(context, appMetricaConfig)
            // The flag flips only after activate returns, so a throwing activate leaves it false
            // and the next initialize call tries again.
            initialized.compareAndSet(false, true)
        }
    }

    /**
     * Returns the live flag object, not a snapshot, so isReadyToSend always reads the current
     * state.
     */
    fun isInitialize(): AtomicBoolean = initialized
}
