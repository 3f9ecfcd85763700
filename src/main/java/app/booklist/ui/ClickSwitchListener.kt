/*
 * Routes clicks by classId. For 0, captured is a bottom sheet fragment, and the clicked view's id
 * picks close, rename or remove through its binding and view model. For any other id, captured is
 * a shared flow that is sent Unit on each click.
 */
package app.booklist.ui

import android.view.View
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.calvovel.android.user.mybooks.presentation.ui.menu.BookListActionMenuBottomSheetDialogFragment

/**
 * Click handlers selected by [classId]; [captured] is the value the selected handler uses.
 */
class ClickSwitchListener(
    @JvmField val captured: Any?,
    @JvmField val classId: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (classId) {
            0 -> {
                val bookListActionMenuBottomSheetDialogFragment = captured as BookListActionMenuBottomSheetDialogFragment
                // Reading the view model is deferred, so a close click never touches it.
                val viewModelLazy = lazy { bookListActionMenuBottomSheetDialogFragment.viewModel }
                // A null view here, or a null binding below, throws.
                val id = view!!.id
                if (id == bookListActionMenuBottomSheetDialogFragment.binding!!.imageViewCloseBookListActionMenu.id) {
                    bookListActionMenuBottomSheetDialogFragment.dismiss()
                } else {
                    if (id == bookListActionMenuBottomSheetDialogFragment.binding!!.textViewRenameAction.id) {
                        viewModelLazy.value.renameBookList()
                        bookListActionMenuBottomSheetDialogFragment.dismiss()
                    } else {
                        // Remove calls the view model but, unlike rename, does not dismiss the
                        // sheet.
                        if (id == bookListActionMenuBottomSheetDialogFragment.binding!!.textViewRemoveListAction.id) {
                            viewModelLazy.value.removeBookList()
                        }
                    }
                }
            }
            else -> {
                (captured as MutableSharedFlow<Unit>).tryEmit(Unit)
            }
        }
    }
}
