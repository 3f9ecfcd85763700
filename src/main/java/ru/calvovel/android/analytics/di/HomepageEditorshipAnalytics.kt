/*
 * Contract for tracking the editorial tab, editorial views and shares, and books opened from an
 * editorial with their source.
 */
package ru.calvovel.android.analytics.di

interface HomepageEditorshipAnalytics {
    fun trackTabOpened(tabOpenedSource: TabOpenedSource)
    fun trackEditorialOpened(editorialId: Long, editorialOpenedSource: EditorialOpenedSource)
    fun trackSharing(id: Long)
    fun trackBookOpenedFromEditorial(bookId: Long, editorialId: Long, editorialBookSource: EditorialBookSource)
}
