/*
 * Registers delivery settings for both quiz slider events, each built by the imported helper
 * called with no arguments. The map is built once when the file loads, and the public getter
 * returns that same instance on every call.
 */
@file:JvmName("BookFinderQuizSliderAnalyticsKt")

package ru.calvovel.android.shared.homepage.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.getLitresAndYandexEvents
import ru.calvovel.android.shared.homepage.analytic.BookFinderQuizSliderAnalyticsEvents.EVENT_LIGHT_ONBOARDING_CLICK
import ru.calvovel.android.shared.homepage.analytic.BookFinderQuizSliderAnalyticsEvents.EVENT_LIGHT_ONBOARDING_SCREEN_SHOW

private val bookFinderQuizSliderAnalyticsEventSettings =
   mapOf(
      EVENT_LIGHT_ONBOARDING_SCREEN_SHOW
         to getLitresAndYandexEvents(
         ),
      EVENT_LIGHT_ONBOARDING_CLICK
         to getLitresAndYandexEvents(
         ),
   )

fun getBookFinderQuizSliderAnalyticsEvents(): Map<String, EventSetting> =
        bookFinderQuizSliderAnalyticsEventSettings
