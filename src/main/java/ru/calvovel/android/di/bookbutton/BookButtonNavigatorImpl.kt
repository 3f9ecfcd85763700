/*
 * Implements the book button's navigation by building a GetBookByBelverexDialog for the given book
 * id and handing it to the injected LTDialogManager to show.
 */
package ru.calvovel.android.di.bookbutton

import ru.calvovel.android.belverex.fragments.subscription.GetBookByBelverexDialog
import ru.calvovel.android.readerbutton.navigation.BookButtonNavigator
import ru.calvovel.android.ui.dialogs.LTDialogManager

class BookButtonNavigatorImpl(
    private val dialogManager: LTDialogManager
) : BookButtonNavigator {

    override fun showBelverexDialog(bookId: Long) {
        GetBookByBelverexDialog.newInstance(bookId).let {
            dialogManager.showDialog(it)
        }
    }
}
