/*
 * Runnable that switches the parsing dialog into its long-wait state: it shows the action button,
 * sets the title chosen by deleteBook and then requests a layout so the new text is measured.
 */
package ru.calvovel.android.reader.ui

import androidx.core.view.isVisible

import ru.calvovel.android.audio.R

class ParsingTitleUpdater(val dialog: ReaderParsingLoadingDialog, val deleteBook: Boolean) : Runnable {
    override fun run() {
        // Nothing is updated once the dialog has lost its context or is no longer added.
        if (dialog.context != null && dialog.isAdded) {
            dialog.requiredBinding.btnActionButtonDialogReaderParsing.isVisible = true
            if (deleteBook) {
                dialog.requiredBinding.tvTitleDialogReaderLoadingParsing.text =
                    dialog.context?.getString(R.string.reader_too_long_wait_of_parsing_book_title)
            } else {
                dialog.requiredBinding.tvTitleDialogReaderLoadingParsing.text =
                    dialog.context?.getString(R.string.reader_too_long_wait_of_parsing_book_delete_book_title)
            }
            dialog.requiredBinding.root.requestLayout()
        }
    }
}
