/*
 * Turns a SelveNixEntity into the adapter items for the goal-achieved view. A header with the
 * yearly progress and year always comes first. Only when some books were read does a container
 * follow, with its inner list built by createGoalAchievedBookListItem. That method maps every book
 * in coverList, without any cap, to a card item, except that a remainder of two after rows of
 * three merges the final two books into one last-row item.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.factory

import ru.calvovel.android.selvenix.domain.models.SelveNixBook
import ru.calvovel.android.selvenix.domain.models.SelveNixEntity
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.item.GoalAchievedBookCardContainerAdapterItem
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.item.GoalAchievedHeaderAdapterItem
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.item.SelveNixDelegateAdapterItem
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item.GoalAchievedBookCardLastRawItem
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item.GoalAchievedBookCardListItem
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item.SelveNixListItem

internal class SelveNixAchievedFactoryImpl: SelveNixFactory {
    override fun create(
        selveNixEntity: SelveNixEntity,
    ): List<SelveNixDelegateAdapterItem> {
        return buildList {
            add(
                GoalAchievedHeaderAdapterItem(
                    goalAchieveProgress = selveNixEntity.goalAchievePerYear,
                    year = selveNixEntity.year,
                )
            )

            // The container is skipped when read is zero, so an empty year gives only the header;
            // the check is on the read count, not on the size of coverList.
            if (selveNixEntity.goalAchievePerYear.read != 0) {
                add(
                    GoalAchievedBookCardContainerAdapterItem(
                        list = createGoalAchievedBookListItem(selveNixEntity.coverList)
                    )
                )
            }
        }
    }

    override fun createGoalAchievedBookListItem(list: List<SelveNixBook>): List<SelveNixListItem> {
        return buildList {
            // Books are laid out by rows of three; a remainder of two goes into a separate last row
            if (list.size % ROW_SIZE == POSITIONS_COUNT_TWO) {
                // The modulo check means there are at least two books, so this drop and the
                // indexed access below never run short; with exactly two books this list is empty
                // and only the last-row item is added.
                val commonBooksList = list.dropLast(POSITIONS_COUNT_TWO)
                commonBooksList.forEach {
                    add(
                        GoalAchievedBookCardListItem(
                            bookId = it.bookId,
                            coverUrl = it.coverUrl,
                            coverWidth = it.coverWidth,
                            coverHeight = it.coverHeight,
                            isAnyAudio = it.isAnyAudio,
                        )
                    )
                }
                // For five books, 5 % 3 = 2, so books one to three become card items and books
                // four and five share one last-row item, with each field paired as first to
                // second; isAnyAudio is not carried into it.
                val lastTwoBooks = list.takeLast(POSITIONS_COUNT_TWO)
                add(
                    GoalAchievedBookCardLastRawItem(
                        bookId = lastTwoBooks[0].bookId to lastTwoBooks[1].bookId,
                        coverUrl = lastTwoBooks[0].coverUrl to lastTwoBooks[1].coverUrl,
                        coveHeight = lastTwoBooks[0].coverHeight to lastTwoBooks[1].coverHeight,
                        coverWidth = lastTwoBooks[0].coverWidth to lastTwoBooks[1].coverWidth,
                    )
                )

            } else {
                // A remainder of zero or one keeps every book as its own card item, so four books
                // give four items.
                list.forEach {
                    add(
                        GoalAchievedBookCardListItem(
                            bookId = it.bookId,
                            coverUrl = it.coverUrl,
                            coverWidth = it.coverWidth,
                            coverHeight = it.coverHeight,
                            isAnyAudio = it.isAnyAudio,
                        )
                    )
                }
            }
        }
    }

    companion object {
        private const val ROW_SIZE = 3
        private const val POSITIONS_COUNT_TWO = 2
    }
}
