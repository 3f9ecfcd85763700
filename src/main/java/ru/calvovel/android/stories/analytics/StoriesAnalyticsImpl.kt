/*
 * Turns stories UI events into AnalyticManager.trackEvent calls, one event name per method. Item
 * view and go-to click both use buildEventParams, which packs the tag, stories id and number plus
 * the optional item fields into a read-only map. Vitrina view sends an empty map and story click
 * sends only the tag id. The only state is the injected manager, so the calls can come in any
 * order.
 */
package ru.calvovel.android.stories.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.models.StoryElementItemType
import ru.calvovel.android.stories.analytics.StoriesAnalyticsEvents.STORIES_ITEM_VIEW
import ru.calvovel.android.stories.analytics.StoriesAnalyticsEvents.STORIES_TO_GO_CLICK
import ru.calvovel.android.stories.analytics.StoriesAnalyticsEvents.STORIES_VITRINA_CLICK
import ru.calvovel.android.stories.analytics.StoriesAnalyticsEvents.STORIES_VITRINA_VIEW

class StoriesAnalyticsImpl(
    private val analyticsManager: AnalyticManager
) : StoriesAnalytics {

    private fun buildEventParams(
        tagId: Int,
        storiesId: Int,
        storiesNumber: Int,
        itemId: String?,
        itemType: StoryElementItemType?
    ): Map<String, Any> {
        // buildMap adds only non-null values, so a null itemId or itemType leaves its key out
        // instead of storing null, as Map<String, Any> requires. For example, itemId "catalog/42"
        // is sent as "42", and an id with no slash is sent unchanged.
        val params = buildMap<String, Any> {
            put(StoriesAnalyticsParams.TAG_ID, tagId)
            put(StoriesAnalyticsParams.STORIES_ID, storiesId)
            put(StoriesAnalyticsParams.STORIES_NUMBER, storiesNumber)
            // only the last path segment of the item id is reported
            itemId?.let { put(StoriesAnalyticsParams.ITEM_ID, it.split("/").last()) }
            // Sends the enum constant's name, not its ordinal.
            itemType?.let { put(StoriesAnalyticsParams.ITEM_TYPE, it.name) }
        }

        return params
    }

    override fun storiesGoToButtonClick(
        tagId: Int,
        storiesId: Int,
        storiesNumber: Int,
        itemId: String?,
        itemType: StoryElementItemType?
    ) {
        val params = buildEventParams(tagId, storiesId, storiesNumber, itemId, itemType)
        analyticsManager.trackEvent(STORIES_TO_GO_CLICK, params)
    }

    override fun sendStoryItemViewEvent(
        tagId: Int,
        storiesId: Int,
        storiesNumber: Int,
        itemId: String?,
        itemType: StoryElementItemType?
    ) {
        val params = buildEventParams(tagId, storiesId, storiesNumber, itemId, itemType)
        analyticsManager.trackEvent(STORIES_ITEM_VIEW, params)
    }

    override fun sendStoriesVitrinaViewEvent() {
        analyticsManager.trackEvent(STORIES_VITRINA_VIEW, emptyMap())
    }

    override fun sendStoryClickEvent(tagId: Int) {
        // A tap on a story in the vitrina is reported as STORIES_VITRINA_CLICK with only the tag
        // id; the stories id and number are not sent.
        val params = mapOf(StoriesAnalyticsParams.TAG_ID to tagId)
        analyticsManager.trackEvent(STORIES_VITRINA_CLICK, params)
    }
}
