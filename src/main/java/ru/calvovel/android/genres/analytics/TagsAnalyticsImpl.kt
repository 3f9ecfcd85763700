/*
 * Sends tag clicks to AppAnalytics as asynchronous events that share the "On the screen" argument
 * and the "clicked" action.
 */
package ru.calvovel.android.genres.analytics

import ru.calvovel.android.core.analytics.AppAnalytics

class TagsAnalyticsImpl(private val appAnalytics: AppAnalytics) : TagsAnalytics {
    override fun popularTagsClicked() {
        appAnalytics.trackEventAsync(
            "On the screen",
            "popular_tags",
            "clicked"
        )
    }

    /**
     * A tagId of 7 yields the label tag_with_id_7, while the popular tags event carries no id.
     */
    override fun tagClicked(tagId: Long) {
        appAnalytics.trackEventAsync(
            "On the screen",
            "tag_with_id_$tagId",
            "clicked"
        )
    }
}
