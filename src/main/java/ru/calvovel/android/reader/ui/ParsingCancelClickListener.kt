/*
 * Handles cancel in the parsing loading dialog as a two-step confirmation stored in preferences
 * under bookIdKey. A first press only stores true under that key. A press while it is true clears
 * the key and, when the book id is known, logs and launches the cancel closure in the dialog's
 * lifecycle scope. Every press then records the event, dismisses the dialog and calls back
 * navigation on its activity.
 */
package ru.calvovel.android.reader.ui

import android.view.View

import androidx.lifecycle.lifecycleScope

import java.util.Locale

import kotlinx.coroutines.launch

import ru.calvovel.android.core.preferences.LTPreferences

class ParsingCancelClickListener(
    val dialog: ReaderParsingLoadingDialog,
    val bookIdKey: String
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (LTPreferences.getInstance().getBoolean(bookIdKey, false)
            && (dialog.bookId == null || dialog.bookId != -1L)
        ) {
            LTPreferences.getInstance().remove(bookIdKey)
            // A null id falls back to -1, so the flag is cleared but nothing is launched.
            val bookId = dialog.bookId ?: -1L
            if (bookId != -1L) {
                dialog.logger.i(
                    "logs4support::",
                    "Parsing was too long. User accepted to delete file $bookId"
                )
                dialog.lifecycleScope.launch(block = ReaderParsingLoadingDialogOnCancelClickedClosure(bookId))
            }
        } else {
            LTPreferences.getInstance().putBoolean(bookIdKey, true)
        }

        // The flag is read after the change above, so a first press reports "Delete book is false"
        // and a confirming press reports "true".
        androidx.compose.foundation.text.selection.MergedLogHelpers.a("non_fatal_priority", "error")
            .recordException(
                Error(
                    String.format(
                        Locale.getDefault(),
                        "User pressed cancel in parsing dialog. Book id %d. Delete book is %s",
                        dialog.bookId,
                        !LTPreferences.getInstance().getBoolean(bookIdKey, false)
                    )
                )
            )

        dialog.dismiss()
        dialog.activity?.onBackPressed()
    }
}
