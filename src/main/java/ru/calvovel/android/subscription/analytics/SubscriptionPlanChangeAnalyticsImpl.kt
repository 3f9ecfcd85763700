/*
 * Turns user actions in the subscription plan change flow into analytics events. Each method sends
 * one event through AnalyticManager.trackEvent, with a fixed event name and a map holding a source
 * and the tariff id.
 */
package ru.calvovel.android.subscription.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.subscription.litres.analytics.SubscriptionPlanChangeAnalytics
import ru.calvovel.android.subscription.litres.analytics.SubscriptionPlanChangeCancelSource

/**
 * Keeps no state of its own beyond the manager, so callers decide when and in what order events
 * are sent.
 */
class SubscriptionPlanChangeAnalyticsImpl(
    private val analyticsManager: AnalyticManager,
) : SubscriptionPlanChangeAnalytics {

    /**
     * All five events send the tariff under the key spelled tarif_id, so the spelling must match
     * across them.
     */
    override fun onClickOnChoosePlan(sourceInternal: SourceInternal, tariffId: Int) {
        analyticsManager.trackEvent(
            "lk_click_choose_tarif",
            mapOf(
                "source_internal" to sourceInternal.nameParam,
                "tarif_id" to tariffId,
            )
        )
    }

    override fun onClickOnConfirmPlanChange(sourceInternal: SourceInternal, tariffId: Int) {
        analyticsManager.trackEvent(
            "lk_tarif_change_confirmed",
            mapOf(
                "source_internal" to sourceInternal.nameParam,
                "tarif_id" to tariffId,
            )
        )
    }

    override fun onClickOnSubscriptionPlanChangeTile(sourceInternal: SourceInternal, tariffId: Int) {
        analyticsManager.trackEvent(
            "lk_click_subscription_change",
            mapOf(
                "source_internal" to sourceInternal.nameParam,
                "tarif_id" to tariffId,
            )
        )
    }

    override fun onSubscriptionPlanChangeCancel(
        tariffId: Int,
        source: SubscriptionPlanChangeCancelSource,
    ) {
        // Unlike the other events, source_internal here comes from the cancel source's
        // analyticName instead of a SourceInternal's nameParam, so two kinds of source share one
        // key.
        analyticsManager.trackEvent(
            "lk_tarif_change_canceled",
            mapOf(
                "source_internal" to source.analyticName,
                "tarif_id" to tariffId,
            )
        )
    }

    /**
     * Fires lk_tarif_change_created when the confirmation screen is viewed, not on a click.
     */
    override fun onViewConfirmPlanChangeScreen(sourceInternal: SourceInternal, tariffId: Int) {
        analyticsManager.trackEvent(
            "lk_tarif_change_created",
            mapOf(
                "source_internal" to sourceInternal.nameParam,
                "tarif_id" to tariffId,
            )
        )
    }
}
