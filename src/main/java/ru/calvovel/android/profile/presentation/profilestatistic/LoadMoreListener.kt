/*
 * Callback a list item uses to request the next page.
 */
package ru.calvovel.android.profile.presentation.profilestatistic

interface LoadMoreListener {
    fun loadMore()
}
