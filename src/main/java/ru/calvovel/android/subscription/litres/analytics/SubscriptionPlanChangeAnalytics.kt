/*
 * Declares the analytics callbacks for the subscription plan-change flow: tile click, plan choice,
 * confirm-screen view, confirm click and cancellation, each identified by a tariff id.
 */
package ru.calvovel.android.subscription.litres.analytics

import ru.calvovel.android.core.models.analytic.SourceInternal

interface SubscriptionPlanChangeAnalytics {
    fun onClickOnSubscriptionPlanChangeTile(sourceInternal: SourceInternal, tariffId: Int)
    fun onClickOnChoosePlan(sourceInternal: SourceInternal, tariffId: Int)
    fun onViewConfirmPlanChangeScreen(sourceInternal: SourceInternal, tariffId: Int)
    fun onClickOnConfirmPlanChange(sourceInternal: SourceInternal, tariffId: Int)
    /**
     * Cancellation takes a dedicated cancel-source type instead of SourceInternal, and lists the
     * tariff id first.
     */
    fun onSubscriptionPlanChangeCancel(tariffId: Int, source: SubscriptionPlanChangeCancelSource)
}
