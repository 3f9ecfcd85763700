/*
 * Builds the fixed table of event names routed to AppsFlyer, pairing each name with the shared
 * onlyAppsFlyerEvents setting, and exposes it through getAppsFlyerEvents.
 */
package ru.calvovel.android.appsflyeranalytics

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyAppsFlyerEvents

/**
 * Built once when the file loads; associateWith would keep just one entry for a repeated name.
 */
private val eventSettings = listOf(
    "af_auth",
    "af_close",
    "draft_read_free",
    "start_read_fragment",
    "end_read_fragment",
    "percentage_of_read",
    "end_listen_fragment",
    "percentage_of_listen",
    "start_listen_fragment",
    "af_view_cart",
    "af_list_view",
    "af_add_to_cart",
    "af_open",
    "af_content_view",
    "af_purchase",
    "af_download_free",
    "af_purchase_success_ppd",
    "af_purchase_success_ppd_tr",
    "af_belverex",
    "first_purchase",
    "subscription_success",
    "af_order_creation_success",
    "af_order_confirmation_success",
    "af_order_payment_success",
    "af_order_issuance_success",
    "af_purchase_success_belverex",
    "af_purchase_success_subscription",
).associateWith { onlyAppsFlyerEvents }

/**
 * Returns the same map instance on every call.
 */
fun getAppsFlyerEvents(): Map<String, EventSetting> = eventSettings
