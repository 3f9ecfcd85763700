/*
 * Click handler that launches a block for the dialog and book id on the dialog's IO dispatcher,
 * then dismisses the dialog straight away.
 */
package ru.calvovel.android.ui.dialogs

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

class PutBookToArchiveClickListener(private val dialog: PutBookToArchiveDialog, private val bookId: Long) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // NonCancellable lets the launched work run to its end even if the dialog's lifecycle
        // scope is cancelled after dismiss.
        dialog.lifecycleScope.launch(
            dialog.dispatcherProvider.io() + NonCancellable,
            block = PutBookToArchiveDialogInitClosure1x1(dialog, bookId)
        )
        dialog.dismiss()
    }

}
