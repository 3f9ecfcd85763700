/*
 * Maps the six trial bundle offer event names to one shared EventSetting, as a read-only lookup
 * keyed by exact event name.
 */
package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

/**
 * mapOf keeps insertion order, so iteration starts with the popup view event.
 */
internal val briviToEvents: Map<String, EventSetting> = mapOf(
    Pair("trial_bundle_offer_popup_view", onlyLitresEvents),

    Pair("trial_bundle_offer_dismiss_unclick", onlyLitresEvents),
    Pair("trial_bundle_offer_dismiss_click", onlyLitresEvents),
    Pair("trial_bundle_offer_accept", onlyLitresEvents),
    Pair("trial_bundle_offer_only_book_click", onlyLitresEvents),
    Pair("trial_bundle_offer_choose_alert_view", onlyLitresEvents)
)
