/*
 * Lists the navigation actions the checkout completion screen can request, such as returning,
 * opening lists, or opening a book.
 */
package ru.calvovel.android.checkout.completion.navigator

interface CheckoutCompletionNavigator {
    fun back()
    fun openMyBooks()
    fun openSelectGiftBookList(collectionId: Long)
    fun openBookCard(artId: Long)
    fun openBookReader(artId: Long)
    fun openLastViewedBookList()
    fun openRecommendationsBookList()
    fun openFourBookDialog()
}
