/*
 * Gives each of the four stories event names the same litresAndYandexEvents setting. JvmName keeps
 * the Java class name as StoriesAnalyticsEventsKt instead of the default
 * StoriesAnalyticsEventsKtKt.
 */
@file:JvmName("StoriesAnalyticsEventsKt")

package ru.calvovel.android.stories.analytics

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.litresAndYandexEvents
import ru.calvovel.android.stories.analytics.StoriesAnalyticsEvents.STORIES_ITEM_VIEW
import ru.calvovel.android.stories.analytics.StoriesAnalyticsEvents.STORIES_TO_GO_CLICK
import ru.calvovel.android.stories.analytics.StoriesAnalyticsEvents.STORIES_VITRINA_CLICK
import ru.calvovel.android.stories.analytics.StoriesAnalyticsEvents.STORIES_VITRINA_VIEW

/**
 * Keys are the StoriesAnalyticsEvents constants. An event name that is not listed here has no
 * entry, so get returns null for it.
 */
val storiesEvents: Map<String, EventSetting> = mapOf(
    Pair(STORIES_ITEM_VIEW, litresAndYandexEvents),
    Pair(STORIES_TO_GO_CLICK, litresAndYandexEvents),
    Pair(STORIES_VITRINA_CLICK, litresAndYandexEvents),
    Pair(STORIES_VITRINA_VIEW, litresAndYandexEvents)
)
