/*
 * Handles a cancel press in the parsing dialog. A preference flag remembers an earlier press. A
 * later press with a known book id clears the flag and launches file deletion in the dialog's
 * lifecycle scope. Each press is also logged to Crashlytics as a non-fatal error, and then the
 * dialog closes and the activity navigates back.
 */
package ru.calvovel.android.reader.ui

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.Locale

import kotlinx.coroutines.launch

import ru.calvovel.android.core.preferences.LTPreferences

class ParsingDialogCancelListener(private val preferenceKey: String, private val dialog: ReaderParsingLoadingDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val logger = dialog.logger
        // When the flag is false, this press only sets it. Deletion happens only when the flag is
        // already set.
        if (LTPreferences.getInstance().getBoolean(preferenceKey, false)) {
            if (dialog.bookId != -1L) {
                LTPreferences.getInstance().remove(preferenceKey)
                // A null bookId passes the check above and clears the flag, but becomes -1 here,
                // so no deletion is launched.
                val parsingBookId = dialog.bookId ?: -1L
                if (parsingBookId != -1L) {
                    logger.i("Parsing was too long. User accepted to delete file $parsingBookId")
                    logger.i("deleteBookFiles: loadingDialog")
                    dialog.lifecycleScope.launch(block = ReaderParsingLoadingDialogOnCancelClickedClosure(parsingBookId))
                }
            } else {
                LTPreferences.getInstance().putBoolean(preferenceKey, true)
            }
        } else {
            LTPreferences.getInstance().putBoolean(preferenceKey, true)
        }
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("non_fatal_priority", "error")
            // The reported flag is true only when the preference was just removed, because
            // getBoolean then returns false.
            recordException(Error(String.format(Locale.getDefault(), "User pressed cancel in parsing dialog. Book id %d. Delete book is %s",
                dialog.bookId, !LTPreferences.getInstance().getBoolean(preferenceKey, false))))
        }
        dialog.dismiss()
        dialog.activity?.onBackPressed()
    }

}
