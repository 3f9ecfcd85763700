/*
 * Sends LITRES analytics events through TryPostEventScenario by turning the loose
 * default-parameter map into one typed AnalyticsEvent. The base class gets the local event map,
 * and this subclass declares its required default keys and implements the server request. Each
 * call first logs the merged parameters when the build is not a release build. It then builds the
 * event under a fresh random UUID and awaits the scenario.
 */
package ru.calvovel.android.analytics.interaction.api

import java.util.UUID
import ru.calvovel.android.analytic.base.AnalyticServiceImpl
import ru.calvovel.android.analytic.base.models.AnalyticType
import ru.calvovel.android.analytics.domain.models.AnalyticsEvent
import ru.calvovel.android.analytics.domain.usecases.TryPostEventScenario
import ru.calvovel.android.core.utils.isNotReleaseBuildType
import ru.calvovel.android.logger.Logger

class LitresAnalyticsService(
    localEventMap: Map<String, String>,
    private val postEventScenario: TryPostEventScenario,
    private val logger: Logger,
) : AnalyticServiceImpl(localEventMap) {
    override val type: AnalyticType = AnalyticType.LITRES

    /**
     * executeServerRequest also reads varioqube_ab_mobile_variants, varioqube_ab_variants and
     * host_region, which are not listed here, so they fall back to their defaults when absent.
     */
    override val requiredDefaultParams: List<String> = listOf(
        "user_id",
        "sid",
        "device_id",
        "app_name",
        "is_autoreg",
        "belverex_user_status",
        "subscription_user_status",
        "app_version",
        "model",
        "os_version",
        "ab_test",
        "platform",
        "varioqube_uid",
        "supersid",
    )

    override suspend fun executeServerRequest(
        eventId: String,
        params: Map<String, Any?>,
        defaultParams: Map<String, Any>,
        eventDate: Long,
    ) {
        if (isNotReleaseBuildType()) {
            logger.d(
                tag = "LITRES_ANALYTICS",
                message = "Litress tracked event: ${eventId} with params: ${(params.entries + defaultParams.entries).joinToString()}"
            )
        }
        // The eventId argument is stored as eventType, and the record's own eventId is a new
        // random UUID, so posting the same event twice gives two distinct ids.
        postEventScenario(
            AnalyticsEvent(
                eventId = UUID.randomUUID().toString(),
                eventDate = eventDate.toString(),
                eventType = eventId,
                userId = defaultParams.getOrDefault("user_id", 0L).toString().toLong(),
                eventParameters = params.filterValues { it != null } as Map<String, Any>,
                sid = defaultParams.getOrDefault("sid", "").toString(),
                deviceId = defaultParams.getOrDefault("device_id", "").toString(),
                host = defaultParams.getOrDefault("app_name", "").toString(),
                isAutoreg = defaultParams["is_autoreg"]?.toString()?.toBoolean(),
                belverexStatus = defaultParams.getOrDefault("belverex_user_status", false).toString(),
                subscriptionStatus = defaultParams.getOrDefault("subscription_user_status", false).toString(),
                appVersion = defaultParams["app_version"]?.toString(),
                deviceModel = defaultParams.getOrDefault("model", "").toString(),
                osVersion = defaultParams.getOrDefault("os_version", "").toString(),
                abVariants = defaultParams.getOrDefault("ab_test", "").toString(),
                platform = defaultParams.getOrDefault("platform", "").toString(),
                vqAbMobileVariants = (defaultParams.getOrDefault(
                    "varioqube_ab_mobile_variants",
                    emptyList<String>()
                ) as List<String>),
                vqAbUid = defaultParams.getOrDefault("varioqube_uid", "").toString(),
                hostRegion = defaultParams.getOrDefault("host_region", "ru").toString(),
                varioqubeAbVariants = (defaultParams.getOrDefault("varioqube_ab_variants", emptyList<Int>()) as List<Int>),
            ),
        )
    }

    companion object
}
