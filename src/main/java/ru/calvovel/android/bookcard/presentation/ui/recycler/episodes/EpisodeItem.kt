/*
 * Carries the data one episode row shows, with the episode id as its stable key.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.episodes

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.ArtCover

data class EpisodeItem(
    val id: Long,
    val coverUrl: ArtCover,
    val name: String,
    val lastUpdate: String,
    val duration: String,
    val description: CharSequence,
    val isExpanded: Boolean,
    val isPlaying: Boolean,
    val canBeListened: Boolean,
) : DelegateAdapterItem {

    override fun id(): Long {
        return id
    }

    /**
     * Content is the whole item, so two contents are equal only when every field, including
     * isPlaying and isExpanded, is equal.
     */
    override fun content(): Any {
        return this
    }
}
