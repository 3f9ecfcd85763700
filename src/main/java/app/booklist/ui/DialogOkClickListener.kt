package app.booklist.ui

import android.content.DialogInterface

/**
 * Dialog button that only closes its dialog: kind 0 is the book-list menu's negative button,
 * kind 1 the OK of the library's "why blocked" dialog.
 */
class DialogOkClickListener(@JvmField val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
