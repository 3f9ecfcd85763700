/*
 * Offers two ways to leave the reader after an error: a short toast followed by the close
 * callback, or a non-cancelable alert.
 */
package ru.calvovel.android.reader.readernew.dialog

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import ru.calvovel.android.audio.R

fun AppCompatActivity.showBookLoadingErrorAndClose(onClose: () -> Unit) {
    // A finishing or destroyed activity gets neither the toast nor the callback.
    if (!isFinishing && !isDestroyed) {
        Toast.makeText(this, R.string.reader_error_book_loading, Toast.LENGTH_SHORT).show()
        onClose.invoke()
    }
}

fun Context.showNativeLibUnavailableDialog(onClose: () -> Unit) {
    AlertDialog.Builder(this)
        .setMessage(R.string.reader_not_found_error_native_library)
        .setPositiveButton(R.string.ok_button) { _, _ -> onClose.invoke() }
        .setOnDismissListener { onClose.invoke() }
        .setCancelable(false)
        .show()
}
