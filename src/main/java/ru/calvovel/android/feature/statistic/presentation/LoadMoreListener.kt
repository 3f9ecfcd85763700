/*
 * Callback a list footer uses to ask for the next page.
 */
package ru.calvovel.android.feature.statistic.presentation

fun interface LoadMoreListener {
    fun loadMore()
}
