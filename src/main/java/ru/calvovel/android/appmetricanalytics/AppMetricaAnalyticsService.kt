/*
 * Sends analytics events, revenue and session start/stop to the AppMetrica SDK, and reads back a
 * device id hash and any deferred deep link. initAppMetrica is reached through
 * fetchAppMetricaData. It turns on activity tracking and starts two asynchronous requests. Their
 * callbacks fill deviceIdHash and forward deep links to the dependency provider. Sending is gated
 * by isReadyToSend, which needs two things: AppMetricaInitializer must have activated the SDK, and
 * this service's own initialized flag must be set. The companion's appmetricaKey picks the
 * reporter key per build type, and the initializer imports it so both use the same key.
 */
package ru.calvovel.android.appmetricanalytics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.DeferredDeeplinkListener
import io.appmetrica.analytics.Revenue
import io.appmetrica.analytics.StartupParamsCallback
import java.util.Currency
import java.util.concurrent.atomic.AtomicBoolean
import ru.calvovel.android.analytic.base.AnalyticServiceImpl
import ru.calvovel.android.analytic.base.models.AnalyticType
import ru.calvovel.android.analytics.R
import ru.calvovel.android.analytics.di.AnalyticsDependencyProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.utils.isNotReleaseBuildType
import ru.calvovel.android.logger.Logger

class AppMetricaAnalyticsService(
    localEventMap: Map<String, String>,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val dependencyProvider: AnalyticsDependencyProvider,
    private val logger: Logger,
    private val context: Context,
    private val initializer: AppMetricaInitializer
) : AnalyticServiceImpl(localEventMap) {
    /**
     * Set only at the end of initAppMetrica, so a throw part-way through leaves it false and a
     * later call repeats the whole setup.
     */
    internal val initialized = AtomicBoolean(false)

    override val type: AnalyticType
        get() = AnalyticType.YANDEX

    override val requiredDefaultParams: List<String> = listOf("user_id")

    /**
     * Written from the startup-params callback on whatever thread the SDK calls it on; stays null
     * until that callback delivers a result.
     */
    private var deviceIdHash: String? = null

    fun initAppMetrica() {
        if (initialized.get()) return
        val applicationContext = context.applicationContext as Application
        AppMetrica.enableActivityAutoTracking(applicationContext)

        AppMetrica.requestStartupParams(
            context,
            object : StartupParamsCallback {
                override fun onReceive(result: StartupParamsCallback.Result?) {
                    deviceIdHash = result?.deviceIdHash
                }

                override fun onRequestError(reason: StartupParamsCallback.Reason, result: StartupParamsCallback.Result?) {
                    // Startup parameter request errors are ignored
                }
            },
            listOf("appmetrica_device_id_hash")
        )

        // Empty deep links are dropped; only a non-empty one is logged and handed to the
        // dependency provider.
        AppMetrica.requestDeferredDeeplink(
            /* listener = */ object : DeferredDeeplinkListener {
                override fun onDeeplinkLoaded(deeplink: String) {
                    if (!TextUtils.isEmpty(deeplink)) {
                        logger.d("APP_METRICA", "Apps first started and metrica got deeplink data contains deep link: $deeplink")
                        dependencyProvider.processDeferredDeeplink(deeplink)
                    }
                }

                override fun onError(error: DeferredDeeplinkListener.Error, errorMessage: String?) {
                    logger.d("APP_METRICA", "Appmetrica failed getting deeplink: $error, $errorMessage")
                }
            }
        )
        initialized.set(true)
    }

    override suspend fun executeServerRequest(
        eventId: String,
        params: Map<String, Any?>,
        defaultParams: Map<String, Any>,
        eventDate: Long
    ) {
        // Map plus lets defaultParams win on a shared key: params user_id=1 with default user_id=2
        // reports user_id=2.
        val eventParams = params + defaultParams
        AppMetrica.reportEvent(eventId, eventParams)
        if (isNotReleaseBuildType()) logger.d("APP_METRICA", "Appmetrica tracked event:$eventId with params: $eventParams")
    }

    /**
     * In debuggable builds a setup failure is rethrown so it shows at once. Otherwise it is
     * recorded to Crashlytics as a non-fatal with tagging keys, and the app continues with
     * initialized still false.
     */
    override fun fetchAppMetricaData() {
        runCatching {
            initAppMetrica()
        }.onFailure { throwable ->
            val appConfig = appConfigurationProvider
            if (appConfig.buildType().isDebuggable) {
                throw throwable
            } else {
                FirebaseCrashlytics.getInstance().run {
                    setCustomKey("non_fatal_priority", "error")
                    setCustomKey("initYandexMetrica", "")
                    recordException(throwable)
                }
            }
        }
    }

    /**
     * Returns null in two cases, logging which one applied: before initAppMetrica has finished, or
     * while the startup-params callback has not yet filled the hash.
     */
    override fun getDeviceIdHash(): String? {
        if(!initialized.get()) {
            logger.d("APP_METRICA", "Failed getting device id hash because not AppMetrica not initialized")
            return null
        }

        return deviceIdHash?: let {
            logger.d("APP_METRICA", "Failed getting device id hash because not AppMetrica.requestStartupParams not invoked")
            null
        }
    }

    /**
     * All three must hold, so the base class condition is narrowed here, not replaced.
     */
    override val isReadyToSend: Boolean
        get() = initializer.isInitialize().get() && initialized.get() && super.isReadyToSend

    /**
     * Each call looks up the reporter for the build-type key and resumes its session;
     * onActivityStop pauses the same reporter.
     */
    override fun onActivityStart(activity: Activity) {
        AppMetrica.getReporter(context, context.getString(appConfigurationProvider.appmetricaKey)).run {
            resumeSession()
        }
    }

    override fun onActivityStop(activity: Activity) {
        AppMetrica.getReporter(context, context.getString(appConfigurationProvider.appmetricaKey)).run  {
            pauseSession()
        }
    }

    override fun reportRevenue(data: String?, signature: String?, productId: String, quantity: Int, currencyCode: String) {
        // По умолчанию сумма в \times1000000
        val priceRuble = 99000000L
        val receipt: Revenue.Receipt = Revenue.Receipt.newBuilder()
            .withData(data)
            .withSignature(signature)
            .build()
        // Currency.getInstance throws IllegalArgumentException for a code that is not a known ISO
        // 4217 currency, so nothing is reported in that case.
        val revenue = Revenue.newBuilder(priceRuble, Currency.getInstance(currencyCode))
            .withProductID(productId)
            .withQuantity(quantity)
            .withReceipt(receipt)
            .withPayload("{\"source\":\"Google Play\"}")
            .build()
        AppMetrica.getReporter(context, context.getString(appConfigurationProvider.appmetricaKey)).reportRevenue(revenue)
    }

    companion object {
        /**
         * Resource id of the debug key in debuggable builds, else of the release key. It is an
         * extension on the provider so the initializer can import and reuse it.
         */
        internal val AppConfigurationProvider.appmetricaKey: Int
            get() = if (buildType().isDebuggable) R.string.appmetricaKey_debug else R.string.appmetricaKey
    }
}
