/*
 * Builds the adapter items for a SelveNixEntity: a daily block with the per-day progress, then a
 * yearly block. The yearly block's inner list shows up to COVER_LIMIT read covers, followed by
 * either a "more" item carrying the total read count or numbered stub placeholders for books still
 * to read toward the goal. The stub count and positions come from read and goalToRead, not from
 * the size of coverList. createGoalAchievedBookListItem uses the same three-per-row layout with a
 * two-book last row as SelveNixAchievedFactoryImpl.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.factory

import ru.calvovel.android.core.models.selvenix.GoalPerYearFinished
import ru.calvovel.android.selvenix.domain.models.SelveNixBook
import ru.calvovel.android.selvenix.domain.models.SelveNixEntity
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.item.SelveNixDailyBlockAdapterItem
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.item.SelveNixDelegateAdapterItem
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.item.SelveNixYearlyBlockAdapterItem
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item.GoalAchievedBookCardLastRawItem
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item.GoalAchievedBookCardListItem
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item.MoreReadGoaYearlyBlockBookCoverListItem
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item.SelveNixListItem
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item.SelveNixYearlyBlockStubCoverListItem

internal class SelveNixFactoryImpl : SelveNixFactory {

    override fun create(
        selveNixEntity: SelveNixEntity,
    ): List<SelveNixDelegateAdapterItem> {
        return buildList {
            // The result always holds exactly two items, with the daily block first and the yearly
            // block second.
            add(
                SelveNixDailyBlockAdapterItem(
                    goalAchieveProgress = selveNixEntity.goalAchievePerDay,
                )
            )
            add(
                SelveNixYearlyBlockAdapterItem(
                    goalAchieveProgress = selveNixEntity.goalAchievePerYear,
                    list =
                        mutableListOf<SelveNixListItem>().apply {
                            // Covers are taken from the front of coverList and capped at
                            // COVER_LIMIT; when read is zero, no covers are added even if
                            // coverList has entries.
                            if (selveNixEntity.goalAchievePerYear.read > 0) {
                                addAll(
                                    selveNixEntity.coverList.take(COVER_LIMIT).map {
                                        GoalAchievedBookCardListItem(
                                            bookId = it.bookId,
                                            coverUrl = it.coverUrl,
                                            coverWidth = it.coverWidth,
                                            coverHeight = it.coverHeight,
                                            isAnyAudio = it.isAnyAudio,
                                        )
                                    }
                                )
                            }
                            // Past the limit, a single "more" item with the full read count
                            // follows the covers, so read 12 gives ten covers plus this item. Read
                            // exactly 10 matches neither branch and leaves just the covers.
                            if (selveNixEntity.goalAchievePerYear.read > COVER_LIMIT) {
                                add(
                                    MoreReadGoaYearlyBlockBookCoverListItem(
                                        totalDestinatedBookCount = selveNixEntity.goalAchievePerYear.read
                                    )
                                )
                            } else if (
                                selveNixEntity.goalAchievePerYear !is GoalPerYearFinished
                                && selveNixEntity.goalAchievePerYear.read < COVER_LIMIT
                                && selveNixEntity.goalAchievePerYear.read <= selveNixEntity.goalAchievePerYear.goalToRead
                            ) {
                                // Stubs fill the gap up to the smaller of COVER_LIMIT and
                                // goalToRead. The guard allows only an unfinished goal with read
                                // below the limit and not above the goal, so the count is never
                                // negative.
                                val uncoveredItemsCount =
                                    if (selveNixEntity.goalAchievePerYear.goalToRead >= COVER_LIMIT) {
                                        // For example, read 4 with goalToRead 20 gives 10 - 4 = 6
                                        // stubs.
                                        COVER_LIMIT - selveNixEntity.goalAchievePerYear.read
                                    } else {
                                        // For example, read 3 with goalToRead 5 gives 5 - 3 = 2
                                        // stubs, and read 0 with goalToRead 0 gives none.
                                        selveNixEntity.goalAchievePerYear.goalToRead -
                                                selveNixEntity.goalAchievePerYear.read
                                    }
                                // Stub positions are one-based and continue after the read books,
                                // so with read 3 two stubs get positions 4 and 5.
                                addAll(
                                    List(uncoveredItemsCount) { index ->
                                        SelveNixYearlyBlockStubCoverListItem(
                                            coverPosition = index + NEXT_ITEM_NUMBER_DELTA +
                                                    selveNixEntity.goalAchievePerYear.read,
                                        )
                                    }
                                )
                            }
                        },
                    year = selveNixEntity.year,
                )
            )
        }
    }

    /**
     * create does not call this; it lays out a full book list as card items and merges the last
     * two into one last-row item when the size divided by three leaves two.
     */
    override fun createGoalAchievedBookListItem(list: List<SelveNixBook>): List<SelveNixListItem> {
        return buildList {
            // Books are laid out by rows of three; a remainder of two goes into a separate last row
            if (list.size % ROW_SIZE == POSITIONS_COUNT_TWO) {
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
                // The modulo check means the size is at least two, so both indices exist; eight
                // books give 8 % 3 = 2, which yields six card items plus one last-row item.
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
                list.forEach {
                    add(
                        GoalAchievedBookCardListItem(
                            bookId = it.bookId,
                            coverUrl = it.coverUrl,
                            coverWidth = it.coverWidth,
                            coverHeight = it.coverHeight,
                            isAnyAudio = it.isAnyAudio,
                        ),
                    )
                }
            }
        }
    }

    /**
     * COVER_LIMIT caps both the yearly covers and the stubs, and NEXT_ITEM_NUMBER_DELTA turns a
     * zero-based stub index into a one-based position.
     */
    companion object {
        private const val COVER_LIMIT = 10
        private const val NEXT_ITEM_NUMBER_DELTA = 1
        private const val ROW_SIZE = 3
        private const val POSITIONS_COUNT_TWO = 2
    }
}
