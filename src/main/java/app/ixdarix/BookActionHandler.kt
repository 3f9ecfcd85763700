package app.ixdarix

import android.content.Context
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.customdebug.bigreport.CreateBigReadReportsViewModel
import ru.calvovel.android.readreport.model.ReadReportArtType
import ru.calvovel.android.shared.library.LibraryManager

/**
 * Book-related callback whose action is chosen by [kind]:
 * 0 passes the loaded book to the [LibraryManager] held in [target],
 * 1 finishes the big read report creation of the view model held in [target],
 * any other value opens the bonuses collection for [bookId] using the [Context] held in [target].
 */
class BookActionHandler(
    @JvmField val target: Any?,
    @JvmField val bookId: Long,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * Secondary constructor always selects the bonuses-collection branch: it stores the Context as
     * target and passes kind 2, which falls to the else case.
     */
    constructor(bookId: Long, context: Context) : this(context, bookId, 2)

    override fun invoke(result: Any?): Any? = when (kind) {
        // Casts throw ClassCastException if target or result has another type; no null check is
        // made.
        0 -> LibraryManager.onBookCardLoaded(target as LibraryManager, bookId, result as DetailedBookDomain)

        1 -> {
            val owner = target as CreateBigReadReportsViewModel
            owner.notifier.showMessage(
                ru.calvovel.android.customdebug.bigreports.R.string.create_big_read_reports_action_success
            )
            // Clearing bookId in the UI state runs before the sync work is started, so the screen
            // resets even if scheduling fails later.
            owner.mutableUiState.value = owner.uiState.value.copy(bookId = null)
            owner.readReportSyncHelper.startWorkForSync(
                when (bookId) {
                    66259078L -> ReadReportArtType.PDF_WEBTOON
                    66983832L,
                    72506758L -> ReadReportArtType.FB3

                    71649523L,
                    72238555L -> ReadReportArtType.AUDIO

                    else -> ReadReportArtType.FB3
                }
            )
            Unit
        }

        else -> {
            val context = target as Context
            val navigator = result as AppNavigator
            navigator.openBookCollectionFragment(
                bookId,
                context.getString(ru.calvovel.android.strings.R.string.bonuses_collection)
            )
            Unit
        }
    }
}
