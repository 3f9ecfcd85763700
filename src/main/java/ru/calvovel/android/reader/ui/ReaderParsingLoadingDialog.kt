/*
 * Shows a non-cancelable loading dialog while a book is being parsed, then runs a
 * ParsingTitleUpdater after a delay taken from the arguments. The button label depends on a
 * per-book preference flag: Cancel until the flag is set, then a delete-book label. A user file
 * always gets Cancel. The binding and the posted task live only between onCreateView and
 * onDestroyView.
 */
package ru.calvovel.android.reader.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import org.koin.core.context.GlobalContext
import ru.calvovel.android.audio.R
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.databinding.DialogReaderLoadingParcingBinding
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.ui.dialogs.AnalyticsDialog

class ReaderParsingLoadingDialog : AnalyticsDialog() {
    /**
     * Posted on the root view in onViewCreated and removed in onDestroyView, so it cannot fire
     * after the view is gone.
     */
    private var timeoutTask: ParsingTitleUpdater? = null
    internal var binding: DialogReaderLoadingParcingBinding? = null
    private var approximateWaitingTime: Int? = null
    internal var bookId: Long? = null
    /**
     * Resolved lazily from the global Koin context on first access.
     */
    internal val logger: Logger by GlobalContext.get().inject()

    /**
     * Throws if read before onCreateView or after onDestroyView, when binding is null.
     */
    internal val requiredBinding: DialogReaderLoadingParcingBinding
        get() = requireNotNull(binding)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Applied before the fragment sets the dialog's content, since window features must be
        // requested first.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DialogReaderLoadingParcingBinding.inflate(inflater, container, false)
        return requiredBinding.root
    }

    override fun onDestroyView() {
        // Runs before binding is cleared, because requiredBinding would throw afterwards.
        requiredBinding.root.removeCallbacks(timeoutTask)
        timeoutTask = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelable(false)
        // Null only when arguments are missing; with arguments but no key, getInt gives 0 and the
        // task fires immediately.
        approximateWaitingTime = arguments?.getInt(ARGS_READER_PARSING_DIALOG_APPROXIMATE_WAITING_TIME)
        bookId = arguments?.getLong(ARGS_READER_PARSING_DIALOG_BOOK_ID)
        // Builds a per-book key such as ReaderParsingLoadingDialog.ToLongWaitBook.42, or
        // ReaderParsingLoadingDialog.ToLongWaitBook.-1 for a user file.
        val keyToPrefsCheck = String.format("ReaderParsingLoadingDialog.ToLongWaitBook.%s", bookId)
        requiredBinding.btnActionButtonDialogReaderParsing.setOnClickListener(
            ParsingCancelClickListener(
                this,
                keyToPrefsCheck
            )
        )
        var isNeedDisplayWarning = false
        val preferences = LTPreferences.getInstance()
        // When the flag is unset, or the book is a user file, the button shows Cancel and the
        // updater is told to display the warning.
        if (!preferences.getBoolean(keyToPrefsCheck, false) || bookId == USER_FILE_BOOK_ID) {
            requiredBinding.btnActionButtonDialogReaderParsing.text =
                getString(R.string.action_cancel)
            isNeedDisplayWarning = true
        } else {
            requiredBinding.btnActionButtonDialogReaderParsing.text =
                getString(R.string.reader_too_long_wait_of_parsing_book_delete_book)
        }
        timeoutTask = ParsingTitleUpdater(this, isNeedDisplayWarning)
        // The delay is in milliseconds: the given waiting time, or 20000 when no arguments were
        // set.
        requiredBinding.root.postDelayed(timeoutTask,
            if (approximateWaitingTime != null) approximateWaitingTime!!.toLong() else DEFAULT_WAITING_TIME.toLong()
        )
    }

    companion object {
        const val DEFAULT_WAITING_TIME = 20000
        const val ARGS_READER_PARSING_DIALOG_APPROXIMATE_WAITING_TIME: String = "ReaderParsingDialogArgs.ApproximateWaitingTime"
        const val ARGS_READER_PARSING_DIALOG_BOOK_ID: String = "ReaderParsingDialogArgs.BookId"

        @JvmField
		val TAG: String = ReaderParsingLoadingDialog::class.java.simpleName
        const val USER_FILE_BOOK_ID: Long = -1
        /**
         * parseWaiting is stored as is and later used directly as the postDelayed delay in
         * milliseconds.
         */
        fun newInstance(bookId: Long, parseWaiting: Int): ReaderParsingLoadingDialog {
            val dialog = ReaderParsingLoadingDialog()
            val args = Bundle()
            args.putInt(
                ARGS_READER_PARSING_DIALOG_APPROXIMATE_WAITING_TIME,
                parseWaiting
            )
            args.putLong(ARGS_READER_PARSING_DIALOG_BOOK_ID, bookId)
            dialog.arguments = args
            return dialog
        }
    }
}
