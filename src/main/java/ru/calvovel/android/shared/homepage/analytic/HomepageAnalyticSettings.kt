/*
 * Pairs homepage event names with an EventSetting. Each name gets either a shared preset
 * (onlyLitresEvents or litresAndYandexEvents) or a setting built for AnalyticType.APPSFLYER alone.
 * Keys are the HomepageEvent constants plus the literal "vitrina_click" sent by
 * HomepageAnalytic.sendVitrinaClick. The series page event is kept in sequenceEvents instead.
 */
package ru.calvovel.android.shared.homepage.analytic

import ru.calvovel.android.analytic.base.models.AnalyticType
import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.litresAndYandexEvents
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

val homepageAnalyticSettings = mapOf(
    HomepageEvent.VITRINA_VIEW to onlyLitresEvents,
    HomepageEvent.GENRE_LIST_VIEW to onlyLitresEvents,
    HomepageEvent.GENRE_VIEW to EventSetting(listOf(AnalyticType.APPSFLYER)),
    "vitrina_click" to onlyLitresEvents,
    HomepageEvent.BLOCK_VIEW to EventSetting(listOf(AnalyticType.APPSFLYER)),
    HomepageEvent.RECOMMENDATIONS_VIEW to EventSetting(listOf(AnalyticType.APPSFLYER)),
    HomepageEvent.SIMILAR_ARTS_VIEW to EventSetting(listOf(AnalyticType.APPSFLYER)),
    HomepageEvent.PERSON_CARD_VIEW to EventSetting(listOf(AnalyticType.APPSFLYER)),
    HomepageEvent.DOMAIN_TOGGLE_CLICK to litresAndYandexEvents,
    HomepageEvent.SWAP_ART_CLICK to litresAndYandexEvents,
    HomepageEvent.PREFER_ENTRY_POINT_VIEW to litresAndYandexEvents,
    HomepageEvent.RECOMMENDATIONS_SETTINGS_BANNER_CLICK to litresAndYandexEvents,
    HomepageEvent.TAG_VIEW to litresAndYandexEvents,
    HomepageEvent.EDITOR_CHOICE_VIEW to onlyLitresEvents,
    HomepageEvent.SUBSCRIPTION_PROMO_BLOCK_CLICK to onlyLitresEvents,
)
