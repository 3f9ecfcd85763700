/*
 * Gives each banner event name an EventSetting, and JvmName exposes the map to Java callers as
 * BannerEventsKt.bannerEvents.
 */
@file:JvmName("BannerEventsKt")

package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

/**
 * All five banner events share one setting, and mapOf keeps the last entry if a key repeats.
 */
val bannerEvents: Map<String, EventSetting> = mapOf(
    BannerEvents.BANNER_VIEWED to onlyLitresEvents,
    BannerEvents.BANNER_CLICKED to onlyLitresEvents,
    BannerEvents.BANNER_BUY to onlyLitresEvents,
    BannerEvents.BANNER_BELVEREX_SUCCESS to onlyLitresEvents,
    BannerEvents.BANNER_SUBSCRIPTION_SUCCESS to onlyLitresEvents
)
