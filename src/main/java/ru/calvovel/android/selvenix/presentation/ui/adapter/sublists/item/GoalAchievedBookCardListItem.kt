/*
 * Describes one achieved-book cover cell of view type 0, carrying the cover, its pixel size and an
 * audio flag, keyed by book id.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item

import ru.calvovel.android.core.models.book.domain.ArtCover

class GoalAchievedBookCardListItem(
    val bookId: Long,
    val coverUrl: ArtCover,
    val coverWidth: Int,
    val coverHeight: Int,
    val isAnyAudio: Boolean
) :
    SelveNixListItem {

    override val id: Long = bookId
    override val viewType: Int
        get() = 0
}
