/*
 * Entry point that wraps any SelveNixStateHandler for analytics. The returned wrapper starts
 * collecting states and messages in the given scope as soon as it is built.
 */
package ru.calvovel.android.selvenix.analytics

import ru.calvovel.android.selvenix.core.handlers.SelveNixStateHandler
import ru.calvovel.tea.StateHandlerScope

fun SelveNixStateHandler.analyticsWrapper(stateHandlerScope: StateHandlerScope,
                                          selveNixAnalytics: SelveNixAnalytics): SelveNixStateHandler {
    return AnalyticsStateHandlerWrapper(
        handler = this,
        scope = stateHandlerScope,
        analytics =  selveNixAnalytics
    )
}
