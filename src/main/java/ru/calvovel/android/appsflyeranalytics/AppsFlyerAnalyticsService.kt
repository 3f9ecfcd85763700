/*
 * Sends analytics events to AppsFlyer and forwards the deferred deep links it reports to the
 * dependency provider. The SDK is configured and started in the constructor, so creating the
 * service is enough to begin tracking. isReadyToSend is always true, with no initialization gate.
 * Whenever defaults are set or added, the user_id default parameter is copied into the AppsFlyer
 * customer user id.
 */
package ru.calvovel.android.appsflyeranalytics

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.deeplink.DeepLinkResult
import ru.calvovel.android.analytic.base.AnalyticServiceImpl
import ru.calvovel.android.analytic.base.models.AnalyticType
import ru.calvovel.android.analytics.R
import ru.calvovel.android.analytics.di.AnalyticsDependencyProvider
import ru.calvovel.android.core.utils.isNotReleaseBuildType
import ru.calvovel.android.logger.Logger

class AppsFlyerAnalyticsService(
    localEventMap: Map<String, String>,
    private val context: Context,
    private val logger: Logger,
    private val dependencyProvider: AnalyticsDependencyProvider
) : AnalyticServiceImpl(localEventMap) {
    override val type: AnalyticType
        get() = AnalyticType.APPSFLYER
    override val requiredDefaultParams: List<String> = emptyList()

    /**
     * Domains, app id, host and the deep-link subscriber are all set before init and start, so
     * they are in place when the SDK starts.
     */
    init {
        val appsFlyerLib = AppsFlyerLib.getInstance()
        appsFlyerLib.setOneLinkCustomDomain("click.calvovel.ru", "litres.onelink.me")
        appsFlyerLib.setAppId("ru.calvovel.android")
        appsFlyerLib.setHost("", "appsflyersdk.com")
        appsFlyerLib.subscribeForDeepLink { result ->
            result?.let {
                // A null result is ignored; only non-null results reach the provider.
                // Only a found deferred deep link with a value is handed on, as the provider's
                // deferred-deeplink entry expects a non-empty link.
                it.deepLink?.takeIf { link -> it.status == DeepLinkResult.Status.FOUND && link.isDeferred == true }
                    ?.deepLinkValue?.takeIf { value -> value.isNotEmpty() }
                    ?.let { value -> dependencyProvider.processDeferredDeeplink(value) }
            }
        }
        // The key comes from a string resource; null means no conversion listener is registered.
        appsFlyerLib.init(context.getString(R.string.appsFlyer_key), null, context)
        appsFlyerLib.start(context)
    }

    override val isReadyToSend: Boolean get() = true

    override fun setDefaultParams(params: Map<String, Any>) {
        super.setDefaultParams(params)
        // The value goes through toString. When params has no user_id, the customer id set earlier
        // stays as it was.
        params["user_id"]?.let { id ->
            AppsFlyerLib.getInstance()
                .setCustomerUserId(id.toString())
        }
    }

    override fun addDefaultParams(params: Map<String, Any>) {
        // Same user_id rule as setDefaultParams, applied after the base class merges the added
        // defaults.
        super.addDefaultParams(params)
        params["user_id"]?.let { id ->
            AppsFlyerLib.getInstance()
                .setCustomerUserId(id.toString())
        }
    }

    override suspend fun executeServerRequest(
        eventId: String,
        params: Map<String, Any?>,
        defaultParams: Map<String, Any>,
        eventDate: Long,
    ) {
        // Only params are logged here; defaultParams are not added to the event. Outside release
        // builds, a listener logs success or failure for each event. Release builds send without a
        // listener.
        if (isNotReleaseBuildType()) {
            AppsFlyerLib.getInstance()
                .logEvent(context, eventId, params, object : AppsFlyerRequestListener {
                    override fun onSuccess() {
                        logger.d(
                            tag = "AppsFlyer",
                            message = "success sending event: $eventId params: $params"
                        )
                    }

                    override fun onError(errorCode: Int, errorDesc: String) {
                        logger.d(
                            tag = "AppsFlyer",
                            message = "fail sending event: $eventId params: $params, code: $errorCode, msg: $errorDesc"
                        )
                    }
                })
        } else {
            AppsFlyerLib.getInstance()
                .logEvent(context, eventId, params)
        }
    }
}
