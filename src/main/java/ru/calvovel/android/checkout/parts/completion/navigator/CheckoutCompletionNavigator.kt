/*
 * Declares the two navigation actions the completion flow can request.
 */
package ru.calvovel.android.checkout.parts.completion.navigator

interface CheckoutCompletionNavigator {
    fun openMyBooks()
    fun openFourBookDialog()
}
