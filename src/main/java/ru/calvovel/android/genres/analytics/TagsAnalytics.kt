package ru.calvovel.android.genres.analytics

/**
 * Tag interaction events.
 */
interface TagsAnalytics {
    fun popularTagsClicked()
    fun tagClicked(tagId: Long)
}
