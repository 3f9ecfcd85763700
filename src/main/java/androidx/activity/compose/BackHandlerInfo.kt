/*
 * Navigation event info keyed by owner and compositeKey; data-class equality compares both.
 */
package androidx.activity.compose

import androidx.navigationevent.NavigationEventInfo

internal data class BackHandlerInfo(
    val owner: Any,
    val compositeKey: Long
) : NavigationEventInfo()
