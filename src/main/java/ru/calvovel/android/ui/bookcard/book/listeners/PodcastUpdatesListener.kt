/*
 * Callback run when more podcast episodes are requested, with the episode count.
 */
package ru.calvovel.android.ui.bookcard.book.listeners

interface PodcastUpdatesListener {
    fun onMoreClicked(cntEpisodes: Int)
}
