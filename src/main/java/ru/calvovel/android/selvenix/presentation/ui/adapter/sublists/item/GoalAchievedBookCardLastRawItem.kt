/*
 * Holds two books' ids, covers and cover sizes as one list row of view type 3; its id is the sum
 * of both book ids.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item

import ru.calvovel.android.core.models.book.domain.ArtCover

class GoalAchievedBookCardLastRawItem(
    val bookId: Pair<Long, Long>,
    val coverUrl: Pair<ArtCover?, ArtCover?>,
    val coveHeight: Pair<Int, Int>,
    val coverWidth:Pair<Int, Int>,
) :
    SelveNixListItem {

    override val id: Long = bookId.first + bookId.second
    override val viewType: Int = 3
}
