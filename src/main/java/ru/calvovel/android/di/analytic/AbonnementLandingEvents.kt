package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

/**
 * Maps belverex screen event names to their EventSetting; every entry here goes only to the
 * onlyLitresEvents setting. The keys must match the event names that are tracked.
 */
val abonnementLandingEvents: Map<String, EventSetting> = mapOf(
    "belverex_page_view" to onlyLitresEvents,
    "belverex_page_click_buy" to onlyLitresEvents,
    "belverex_page_click_collection" to onlyLitresEvents,
    "belverex_page_click_exclusives" to onlyLitresEvents,
    "belverex_page_click_art" to onlyLitresEvents,
    "belverex_purchase_success" to onlyLitresEvents,
    "belverex_issued" to onlyLitresEvents,
    "belverex_autorenewal_cancel" to onlyLitresEvents,
    "profile_click_cancel_belverex" to onlyLitresEvents,
)
