/*
 * Declares the analytics events for the Wink offer flow: offer view, watch, confirmation,
 * activation, success, close, and the widget activation click.
 */
package ru.calvovel.android.subscription.litres.analytics

import ru.calvovel.android.core.models.analytic.SourceInternal

interface WinkAnalytics {
    fun onViewWinkWatch()
    fun onWatchWinkClick()
    fun onCloseWinkClick(isWinkActive: Boolean)
    fun onViewWinkConfirmation()
    fun onActivateWinkClick()
    fun onViewWinkActivationSuccess()
    fun onGreatAfterWinkActivationClick()
    fun onViewWinkOffer(sourceInternal: SourceInternal)
    fun onActivateWinkWidgetClick()
}
