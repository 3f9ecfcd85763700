/*
 * Five Compose color lookups on SliderStyleState each delegate to the method of the same name on
 * its preferences and return the color as a Long. Each one wraps that call in a replaceable group
 * keyed by a fixed integer. While tracing is active, it also wraps the call in a trace section
 * carrying the same key and label. Within each function, the start and end calls must stay paired
 * and in this order.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

public fun SliderStyleState.getWarningColorOrDefault(composer: Composer): Long {
    // The key differs per function, so Compose can tell these groups apart in the slot table.
    // Changing a key changes that group's identity.
    composer.startReplaceableGroup(-618207948)
    if (isTraceInProgress()) {
        traceEventStart(-618207948, 0, -1, "sid.sdk.ui.screens.compose.utils.extensions.getWarningColorOrDefault (PartnerPropertyExtensions.kt:20)")
    }
    val result: Long
    // The 0 passed as the changed-flags argument forwards no parameter-change information to the
    // callee.
    result = preferences.getWarningColorOrDefault(composer, 0)
    if (isTraceInProgress()) {
        // This end call sits behind the same isTraceInProgress check as the start call, so trace
        // sections stay balanced.
        traceEventEnd()
    }
    // The group is closed only after the result is computed, which keeps this group's start and
    // end matched around the delegated call.
    composer.endReplaceableGroup()
    return result
}

/**
 * Uses the same wrapping pattern as the warning-color lookup, with its own key and trace label.
 */
public fun SliderStyleState.getPrimaryColorOrDefault(composer: Composer): Long {
    composer.startReplaceableGroup(1722544142)
    if (isTraceInProgress()) {
        traceEventStart(1722544142, 0, -1, "sid.sdk.ui.screens.compose.utils.extensions.getPrimaryColorOrDefault (PartnerPropertyExtensions.kt:10)")
    }
    val result: Long
    result = preferences.getPrimaryColorOrDefault(composer, 0)
    if (isTraceInProgress()) {
        traceEventEnd()
    }
    composer.endReplaceableGroup()
    return result
}

public fun SliderStyleState.getSecondaryColorOrDefault(composer: Composer): Long {
    composer.startReplaceableGroup(-1180526948)
    if (isTraceInProgress()) {
        traceEventStart(-1180526948, 0, -1, "sid.sdk.ui.screens.compose.utils.extensions.getSecondaryColorOrDefault (PartnerPropertyExtensions.kt:13)")
    }
    val result: Long
    result = preferences.getSecondaryColorOrDefault(composer, 0)
    if (isTraceInProgress()) {
        traceEventEnd()
    }
    composer.endReplaceableGroup()
    return result
}

public fun SliderStyleState.getThemeColorOrDefault(composer: Composer): Long {
    composer.startReplaceableGroup(2016049191)
    if (isTraceInProgress()) {
        traceEventStart(2016049191, 0, -1, "sid.sdk.ui.screens.compose.utils.extensions.getThemeColorOrDefault (PartnerPropertyExtensions.kt:7)")
    }
    val result: Long
    result = preferences.getThemeColorOrDefault(composer, 0)
    if (isTraceInProgress()) {
        traceEventEnd()
    }
    composer.endReplaceableGroup()
    return result
}

/**
 * The last lookup follows the same pattern, with its own key.
 */
public fun SliderStyleState.getWidgetBackgroundColorOrDefault(composer: Composer): Long {
    composer.startReplaceableGroup(-1449002704)
    if (isTraceInProgress()) {
        traceEventStart(-1449002704, 0, -1, "sid.sdk.ui.screens.compose.utils.extensions.getWidgetBackgroundColorOrDefault (PartnerPropertyExtensions.kt:17)")
    }
    val result: Long
    result = preferences.getWidgetBackgroundColorOrDefault(composer, 0)
    if (isTraceInProgress()) {
        traceEventEnd()
    }
    composer.endReplaceableGroup()
    return result
}
