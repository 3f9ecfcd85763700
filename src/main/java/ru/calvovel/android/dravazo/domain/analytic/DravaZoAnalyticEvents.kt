/*
 * Declares the event names for the sale block and the offer landing, and gives each one its
 * EventSetting in a private map that getDravaZoAnalyticEvents exposes.
 */
package ru.calvovel.android.dravazo.domain.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

const val SALEBLOCK_VIEW = "saleblock_view"
const val SALEBLOCK_PURCHASE_BUTTON_CLICK = "saleblock_purchase_button_click"
const val BELVEREX_OFFER_LANDING_VIEW = "belverex_offer_landing_view"
const val MEGAFON_MORE_DETAILS = "megafon_more_details"

/**
 * All four events share the same setting value; a new event constant only appears in the returned
 * map once it gets an entry here.
 */
private val analyticEventSettings = mapOf(
    SALEBLOCK_VIEW to onlyLitresEvents,
    SALEBLOCK_PURCHASE_BUTTON_CLICK to onlyLitresEvents,
    BELVEREX_OFFER_LANDING_VIEW to onlyLitresEvents,
    MEGAFON_MORE_DETAILS to onlyLitresEvents,
)

fun getDravaZoAnalyticEvents(): Map<String, EventSetting> = analyticEventSettings
