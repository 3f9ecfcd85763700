/*
 * Maps each survey event name to the EventSetting it is tracked with, and all nine entries share
 * the same litresAndYandexEvents setting. The JvmName annotation fixes the generated class name,
 * so Java callers reach this map through RecommendationsSurveyAnalyticsEventsKt.
 */
@file:JvmName("RecommendationsSurveyAnalyticsEventsKt")

package ru.calvovel.android.recommendationssurvey.analytics

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.litresAndYandexEvents

/**
 * mapOf keeps only the last value for a repeated key, so a duplicated event name here would
 * silently replace its earlier entry.
 */
val recommendationsSurveyAnalyticsEventsSettings: Map<String, EventSetting> = mapOf(
    RecommendationsSurveyAnalyticsEvents.PREFER_CANCEL_CLICK to litresAndYandexEvents,
    RecommendationsSurveyAnalyticsEvents.PREFER_GENRE_VIEW to litresAndYandexEvents,
    RecommendationsSurveyAnalyticsEvents.PREFER_GENRE_CLICK to litresAndYandexEvents,
    RecommendationsSurveyAnalyticsEvents.PREFER_GENRES_CONTINUE_CLICK to litresAndYandexEvents,
    RecommendationsSurveyAnalyticsEvents.PREFER_BOOK_CLICK to litresAndYandexEvents,
    RecommendationsSurveyAnalyticsEvents.PREFER_BOOKS_CONTINUE_CLICK to litresAndYandexEvents,
    RecommendationsSurveyAnalyticsEvents.PREFER_BOOK_VIEW to litresAndYandexEvents,
    RecommendationsSurveyAnalyticsEvents.PREFER_FORMATS_VIEW to litresAndYandexEvents,
    RecommendationsSurveyAnalyticsEvents.PREFER_FORMATS_CONTINUE_CLICK to litresAndYandexEvents,
)
