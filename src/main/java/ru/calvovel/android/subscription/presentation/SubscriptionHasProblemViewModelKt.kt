/*
 * Declares the grace popup event names used by SubscriptionHasProblemViewModel and maps each one
 * to the onlyLitresEvents setting. JvmName fixes the generated Java class name for these top-level
 * members.
 */
@file:JvmName("SubscriptionHasProblemViewModelKt")

package ru.calvovel.android.subscription.presentation

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

const val GRACE_POPUP_VIEW = "grace_popup_view"
const val GRACE_POPUP_CLICK_CLOSE = "grace_popup_click_close"
const val GRACE_POPUP_CLICK_PAY = "grace_popup_click_pay"

private val graceDialogEvents: Map<String, EventSetting> = mapOf(
    GRACE_POPUP_VIEW to onlyLitresEvents,
    GRACE_POPUP_CLICK_CLOSE to onlyLitresEvents,
    GRACE_POPUP_CLICK_PAY to onlyLitresEvents,
)

/**
 * Returns the same shared read-only map on every call instead of building a new one.
 */
internal fun getLitresSubscriptionGraceDialogEvents(): Map<String, EventSetting> {
    return graceDialogEvents
}
