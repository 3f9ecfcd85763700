package ru.calvovel.android.readerbutton.navigation

interface BookButtonNavigator {

    /**
     * Asks the host screen to open the belverex dialog for the given book id.
     */
    fun showBelverexDialog(bookId: Long)

}
