/*
 * Maps twelve subscription event names, from page view, coupon entry and payment clicks to
 * autorenewal changes and device banners, to onlyLitresEvents.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

/**
 * Lookup is by exact string, so a caller must pass these names with the same case and underscores
 * to get a setting.
 */
val subscriptionLandingEvent: Map<String, EventSetting> = mapOf(
    "subscription_page_view" to onlyLitresEvents,
    "coupon_insert" to onlyLitresEvents,
    "subscription_issued" to onlyLitresEvents,
    "subscription_autorenewal_account" to onlyLitresEvents,
    "subscription_autorenewal_cancel" to onlyLitresEvents,
    "lk_subscription_cancel_prolongation_click" to onlyLitresEvents,
    "click_go_to_payment_button" to onlyLitresEvents,
    "subscription_page_click_buy" to onlyLitresEvents,
    "lk_choose_click" to onlyLitresEvents,
    "subscription_page_tab_periods_click" to onlyLitresEvents,
    "device_banner_view" to onlyLitresEvents,
    "device_banner_click" to onlyLitresEvents
)
