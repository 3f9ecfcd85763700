/*
 * When run, reveals the parsing dialog's action button and sets its title to one of two long-wait
 * texts, chosen by tooLong.
 */
package ru.calvovel.android.reader.ui

import android.view.View

import ru.calvovel.android.R

class ParsingDialogTitleUpdater(private val dialog: ReaderParsingLoadingDialog, private val tooLong: Boolean) : Runnable {

    override fun run() {
        // Stops early when the dialog has no context or is not added, so the views of a detached
        // dialog are not touched.
        if (dialog.context == null || !dialog.isAdded) {
            return
        }
        dialog.requiredBinding.btnActionButtonDialogReaderParsing.visibility = View.VISIBLE
        if (tooLong) {
            dialog.requiredBinding
                .tvTitleDialogReaderLoadingParsing.text = dialog.context?.getString(R.string.reader_too_long_wait_of_parsing_book_title)
        } else {
            dialog.requiredBinding
                .tvTitleDialogReaderLoadingParsing.text = dialog.context?.getString(R.string.reader_too_long_wait_of_parsing_book_delete_book_title)
        }
        // Lays the dialog out again after the visibility and text changes.
        dialog.requiredBinding.root.requestLayout()
    }

}
