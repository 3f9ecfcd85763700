/*
 * Runs one of several unrelated actions chosen by an integer code, casting the stored target and
 * the single argument to the types that code needs. Code 0 starts a text drag, 1 reduces a
 * page-change message into a new reader state plus effects, 2 forwards a favourite click, 3 writes
 * a string into a state holder, 4 reads analytics cache rows for one type, and any other code
 * reads all author subscriptions. The database codes take an open connection and return a list,
 * the page code returns a state and effect-set pair, and the rest return Unit. A target or
 * argument of the wrong type makes the cast throw ClassCastException.
 */
package androidx.compose.foundation.text

import androidx.compose.ui.geometry.Offset
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import kotlin.math.abs
import kotlin.ranges.IntRange
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.core.db.room.authorsubscription.AuthorSubscriptionDao_Impl
import ru.calvovel.android.core.models.room.AnalyticCacheDBEntity
import ru.calvovel.android.core.models.room.AuthorSubscriptionEntity
import ru.calvovel.android.feature.pdfreader.core.PdfPageState
import ru.calvovel.android.feature.pdfreader.core.PdfReaderEffect
import ru.calvovel.android.feature.pdfreader.core.PdfReaderMsg
import ru.calvovel.android.feature.pdfreader.core.PdfReaderReducer
import ru.calvovel.android.feature.pdfreader.core.PdfReaderState
import ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderViewHolder
import androidx.compose.runtime.MutableState

class MultiActionFunction constructor(private val target: Any?, private val action: Int) : (Any?) -> Any?{

    /**
     * Fixes the action code at 1, selecting the page-change branch.
     */
    constructor(target: PdfReaderMsg.CurrentPageChanged, reducer: PdfReaderReducer) : this(target, 1)

    override fun invoke(o: Any?): Any? {
        return when (this.action) {
            // Begins the drag at the given offset with no selection adjustment.
            0 -> {
                (this.target as TextDragObserver)
                    .onStart(o as Offset, androidx.compose.foundation.text.selection.SelectionAdjustment.None)
                Unit
            }
            1 -> {
                val currentPageChanged = this.target as PdfReaderMsg.CurrentPageChanged
                val content = o as PdfReaderState.Content
                // A requested page at or past the end becomes the last page: with 20 pages, a
                // request for 25 becomes 19.
                val toIndex = currentPageChanged.currentPage
                    .takeIf { it < content.totalPages } ?: (content.totalPages - 1)
                // indexEnd lies one past the +5 bound used for jumps below.
                val indexStart = content.currentPage - 5
                val indexEnd   = content.currentPage + 6
                val mutableMap = content.pdfPages.toMutableMap()

                // A jump of more than one page resets every old-window page not in the new window:
                // moving from 10 to 13 takes 5..15 minus 8..18, leaving 5, 6 and 7; negative
                // indices are dropped.
                if (abs(content.currentPage - currentPageChanged.currentPage) > 1) {
                    // pages of the old window that are not in the new one get released
                    IntRange(
                        content.currentPage - 5,
                        content.currentPage + 5
                    ).minus(
                        IntRange(
                            currentPageChanged.currentPage - 5,
                            currentPageChanged.currentPage + 5
                        )
                    )
                        .filter { it >= 0 }
                        .forEach {
                            mutableMap[it] = PdfPageState.None
                        }
                } else {
                    // For a one-page step, only the slots at currentPage − 5 and currentPage + 6
                    // are reset, each when in range: from page 10 these are 5 and 16.
                    if (indexStart >= 0) {
                        mutableMap[indexStart] = PdfPageState.None
                    }
                    if (indexEnd < content.pdfPages.size) {
                        mutableMap[indexEnd] = PdfPageState.None
                    }
                }
                // The copy keeps every other field, replacing only the page map and the clamped
                // page.
                val newState = content.copy(
                    pdfPages = mutableMap,
                    currentPage = toIndex
                )

                val updateLocalAutoBookmark = PdfReaderEffect.UpdateLocalAutoBookmark(
                    newState.currentPage,
                    newState.bookId,
                    newState.bookData.isMine(),
                    newState.percent,
                    newState.bookData.bookTitle,
                    newState.bookData.pathToPdf
                )

                // No auto bookmark is written for the initial page.
                val bookmarkEffect =
                    if (!currentPageChanged.initialPage) updateLocalAutoBookmark else null

                // setOfNotNull drops the absent bookmark effect. The load effect also flags
                // whether the target page has no loaded state and carries the pages
                // findPagesToLoad picks.
                return newState to setOfNotNull(
                    PdfReaderEffect.CurrentAndBufferPageLoadData(
                        newState.bookId,
                        toIndex,
                        currentPageChanged.document,
                        newState.totalPages,
                        newState.bookData.bookTitle,
                        newState.pdfPages[toIndex] == PdfPageState.None,
                        PdfReaderReducer.findPagesToLoad(toIndex, newState.pdfPages)
                    ),
                    bookmarkEffect
                )
            }
            2 -> {
                val artSliderViewHolder = this.target as ArtSliderViewHolder
                val item                = o as ArtSliderTileItem
                // Passes the tab's source and the block's content URL, with null in between.
                artSliderViewHolder.viewModel
                    .onFavouriteToggleClick(item, artSliderViewHolder.homeTab.sourceInternal, null, artSliderViewHolder.contentBlock.contentUrl)
                Unit
            }
            3 -> {
                val mutableState = this.target as MutableState<String>
                val str          = o as String
                mutableState.value = str
                Unit
            }
            4 -> {
                val analyticType = this.target as String
                val connection = o as SQLiteConnection
                // SQLite parameter binding is 1-based, so index 1 fills the single placeholder.
                val statement = connection.prepare("SELECT * FROM analytic_cache WHERE analytic_type = ?")
                try {
                    statement.bindText(1, analyticType)
                    // Columns are looked up by name, so a missing column throws before any row is
                    // read.
                    val columnIndexOrThrow     = getColumnIndexOrThrow(statement, "id")
                    val columnIndexOrThrow2    = getColumnIndexOrThrow(statement, "event")
                    val columnIndexOrThrow3    = getColumnIndexOrThrow(statement, "params")
                    val columnIndexOrThrow4    = getColumnIndexOrThrow(statement, "analytic_type")
                    val columnIndexOrThrow5    = getColumnIndexOrThrow(statement, "event_date")
                    val arrayList              = ArrayList<AnalyticCacheDBEntity>()
                    // step returns false after the last row, so an empty result gives an empty
                    // list.
                    while (statement.step()) {
                        // The id column is read as a Long and narrowed to Int.
                        arrayList.add(
                            AnalyticCacheDBEntity(
                                statement.getLong(columnIndexOrThrow).toInt(),
                                statement.getText(columnIndexOrThrow2),
                                statement.getText(columnIndexOrThrow3),
                                statement.getText(columnIndexOrThrow4),
                                statement.getLong(columnIndexOrThrow5)
                            )
                        )
                    }
                    arrayList
                } finally {
                    // Closing in finally releases the statement even when reading a row throws.
                    statement.close()
                }

            }
            else -> {
                // Fallback for every other code, including negative ones; reads all author
                // subscriptions with no filter.
                val dao                   = this.target as AuthorSubscriptionDao_Impl
                val connection            = o as SQLiteConnection
                val statement             = connection.prepare("SELECT * FROM authorSubscription")
                try {
                    val columnIndexOrThrow6 = getColumnIndexOrThrow(statement, "_id")
                    val columnIndexOrThrow7 = getColumnIndexOrThrow(statement, "author_name")
                    val columnIndexOrThrow8 = getColumnIndexOrThrow(statement, "subscription_type")
                    val arrayList2          = ArrayList<AuthorSubscriptionEntity>()
                    while (statement.step()) {
                        // The stored subscription type string is turned into a subscription type
                        // by the DAO's converter.
                        arrayList2.add(
                            AuthorSubscriptionEntity(
                                statement.getText(columnIndexOrThrow6),
                                statement.getText(columnIndexOrThrow7),
                                dao.subscriptionTypeConverter.fromStringToAuthorSubscriptionType(
                                    statement.getText(columnIndexOrThrow8)
                                )
                            )
                        )
                    }
                    arrayList2
                } finally {
                    // As above, the statement is closed even on failure.
                    statement.close()
                }

            }
        }
    }
}
