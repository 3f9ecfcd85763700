package listeners

import android.content.DialogInterface
import ru.calvovel.android.user.mybooks.presentation.ui.menu.BookListActionMenuBottomSheetDialogFragment

/**
 * Dismissal of the book-list removal dialog: the menu goes back to its initial state, so the
 * dialog state is not shown again.
 */
class DialogDismissListener(
    private val fragment: BookListActionMenuBottomSheetDialogFragment,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        fragment.viewModel.initialState()
    }
}
