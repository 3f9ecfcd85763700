/*
 * Maps each of the five banner event names to an EventSetting from the same helper, building the
 * map once when the file loads. getBannerEvents returns that one map on every call.
 */
package ru.calvovel.android.banner

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.getOnlyLitresEvents

private val bannerEventSettings: Map<String, EventSetting> = mapOf(
    BannerEvents.BANNER_VIEWED to getOnlyLitresEvents(),
    BannerEvents.BANNER_CLICKED to getOnlyLitresEvents(),
    BannerEvents.BANNER_BUY to getOnlyLitresEvents(),
    BannerEvents.BANNER_BELVEREX_SUCCESS to getOnlyLitresEvents(),
    BannerEvents.BANNER_SUBSCRIPTION_SUCCESS to getOnlyLitresEvents(),
)

fun getBannerEvents(): Map<String, EventSetting> = bannerEventSettings
