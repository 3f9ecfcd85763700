/*
 * Sends one click to one of five actions, chosen by the integer `type`. The actions are dismissing
 * a dialog, reloading quiz data, clearing data in database settings, opening the library and then
 * dismissing, or hiding the keyboard and renaming a book list. Each branch casts `target` to the
 * class that its type expects, so a mismatched pair throws ClassCastException on click.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder

import android.view.View
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.customdebug.presentation.database.DatabaseSettingsViewModel
import ru.calvovel.android.customdebug.ui.database.DatabaseSettingsFragment
import ru.calvovel.android.shared.library.dialog.LibraryLimitBooksDialog
import ru.calvovel.android.ui.dialogs.FourBookDialog
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.RenameBookListFragment
import ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.rename.RenameBookListViewModel

// Shared click listener; `type` selects which kind of `target` it acts on.
class DialogClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(type) {
            1 -> {
                val self = target as FourBookDialog
                self.dismiss()
            }
            0 -> {
                val self = target as BookFinderQuizViewHolder
                val viewModel = self.viewModel as BookFinderQuizViewHolderViewModel
                viewModel.loadQuizData()
            }
            2 -> {
                val self = target as DatabaseSettingsFragment
                val viewModel = self.viewModel as DatabaseSettingsViewModel
                viewModel.onClearNotRequiredDataClick()
            }
            3 -> {
                val self = target as LibraryLimitBooksDialog

                // The navigator is read through `value` and cast. Navigation starts before the
                // dialog is dismissed.
                val library = self.appNavigator.value as AppNavigator
                library.openMyBooksLibrary()
                self.dismiss()
            }
            else -> {
                val self = target as RenameBookListFragment
                // `binding!!` throws if the fragment's view binding has already been cleared.
                self.hideKeyBoard(self.binding!!.editTextListTitle)
                val viewModel = self.viewModel as RenameBookListViewModel
                viewModel.renameBookList(self.binding!!.editTextListTitle.text.toString())
            }
        }
    }
}
