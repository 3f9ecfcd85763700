package unnamed

import android.content.Context
import android.content.pm.PackageManager
import io.sentry.Sentry
import io.sentry.okhttp.SentryOkHttpEventListener
import io.sentry.okhttp.SentryOkHttpInterceptor
import okhttp3.EventListener
import okhttp3.Interceptor
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.performance.sentry.SentryInitializer
import ru.calvovel.android.performance.sentry.domain.GetSentrySampleRateUseCase
import ru.calvovel.android.performance.sentry.domain.GetSentrySampleRateUseCase.SentrySampleResult

/**
 * Starts Sentry only when the sample rate use case enables it; otherwise nothing is sent and the
 * okhttp hooks stay empty. The DSN is read from the manifest's io.sentry.dsn meta-data.
 */
class SentryInitializerImpl(
    private val appConfigurationProvider: AppConfigurationProvider,
    private val getSentrySampleRateUseCase: GetSentrySampleRateUseCase,
    private val logger: Logger,
) : SentryInitializer {

    private val sampleResult: SentrySampleResult by lazy { getSentrySampleRateUseCase() }

    private val isEnabled: Boolean
        get() = sampleResult is SentrySampleResult.Enabled

    override fun init(context: Context) {
        val result = sampleResult
        if (result !is SentrySampleResult.Enabled) {
            logger.d(TAG, "Sentry is off: sample rate ${getSentrySampleRateUseCase.localSampleRate}")
            return
        }
        val dsn = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString(DSN_META_DATA)
        Sentry.init { options ->
            options.dsn = dsn
            options.release = appConfigurationProvider.releaseVersion
            options.environment = appConfigurationProvider.buildType().name.lowercase()
            options.tracesSampleRate = result.sampleRate
            options.isEnableTimeToFullDisplayTracing = true
        }
        logger.d(TAG, "Sentry started with sample rate ${result.sampleRate}")
    }

    override fun trackScreenLoaded() {
        if (isEnabled) Sentry.reportFullyDisplayed()
    }

    override val eventListener: EventListener?
        get() = if (isEnabled) SentryOkHttpEventListener() else null

    override val interceptors: List<Interceptor>
        get() = if (isEnabled) listOf(SentryOkHttpInterceptor()) else emptyList()

    private companion object {
        const val TAG = "SentryInitializer"
        const val DSN_META_DATA = "io.sentry.dsn"
    }
}
