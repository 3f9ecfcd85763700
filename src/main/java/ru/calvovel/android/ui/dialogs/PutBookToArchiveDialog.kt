/*
 * Asks the user to confirm archiving a book. Builder writes the hub id and an offline flag into
 * the arguments bundle. The flag selects one of two layouts, and init wires the archive button to
 * a listener built from this dialog and the id, while cancel dismisses. The scenario and
 * dispatcher provider are internal so that code in the same module can reach them.
 */
package ru.calvovel.android.ui.dialogs

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import org.koin.android.ext.android.inject
import ru.calvovel.android.R
import ru.calvovel.android.book.options.domain.PutArtToArchiveScenario
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

@StabilityInferred(parameters = 0)
class PutBookToArchiveDialog : BaseDialogFragment() {

    internal val putArtToArchiveScenario: PutArtToArchiveScenario by inject()

    internal val dispatcherProvider: CoroutineDispatcherProvider by inject()

    init {
        priority = 25
    }

    /**
     * requireArguments throws if the dialog was created without Builder. A missing flag reads as
     * false and selects dialog_put_book_to_archive.
     */
    override fun getLayoutResId(): Int = if (requireArguments().getBoolean(FROM_OFFLINE_MODE, false) == true) {
        R.layout.dialog_put_book_to_archive_new
    } else {
        R.layout.dialog_put_book_to_archive
    }

    override fun getScreenName(): String = "PUT BOOK TO SHELF DIALOG"

    override fun init(savedInstanceState: Bundle?) {
        // Zero is both the default and the rejected value. A Builder used without setBookId stores
        // 0 and init throws, while setBookId(42) passes.
        val bookId = requireArguments().getLong("bookHubId", 0L)
        if (bookId == 0L) {
            throw IllegalStateException("bookId missed in PutBookToArchiveDialog dialog builder")
        }
        // The safe calls mean a layout missing either id just gets no listener and does not crash.
        view?.findViewById<View>(R.id.put_to_archive_btn)?.setOnClickListener(
            PutBookToArchiveClickListener(this, bookId)
        )
        view?.findViewById<View>(R.id.cancelButton)?.setOnClickListener { dismiss() }
    }

    @StabilityInferred(parameters = 0)
    class Builder {
        /**
         * This field is stored under the literal key "bookHubId", which must match the key read in
         * init.
         */
        var bookHubId: Long = 0L
        var fromOfflineMode: Boolean = false

        fun setBookId(bookId: Long): Builder {
            this.bookHubId = bookId
            return this
        }

        fun onFromOfflineMode(isFromOfflineMode: Boolean): Builder {
            this.fromOfflineMode = isFromOfflineMode
            return this
        }

        fun build(): BaseDialogFragment {
            val arguments = Bundle().apply {
                putLong("bookHubId", bookHubId)
                putBoolean(FROM_OFFLINE_MODE, fromOfflineMode)
            }

            val fragment = PutBookToArchiveDialog()
            fragment.arguments = arguments
            return fragment
        }
    }

    companion object {

        private const val FROM_OFFLINE_MODE = "isFromOfflineMode"

        fun newBuilder(): Builder = Builder()
    }
}
