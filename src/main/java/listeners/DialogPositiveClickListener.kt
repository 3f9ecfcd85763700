package listeners

import android.content.DialogInterface
import ru.calvovel.android.user.mybooks.presentation.ui.menu.BookListActionMenuBottomSheetDialogFragment

/**
 * Positive button of the book-list removal dialog: the user confirmed, so the list is removed now.
 */
class DialogPositiveClickListener(
    private val fragment: BookListActionMenuBottomSheetDialogFragment,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.viewModel.removeBookListNow()
    }
}
