/*
 * Suspend function object that looks up the book with the stored id through the fragment's
 * database helper and books DAO; the scope argument is not used.
 */
package ru.calvovel.android.ui.purchase.payment.card

import kotlinx.coroutines.CoroutineScope

class NewCardPaymentFragmentOnViewCreatedBooksClosure13x1x1(
    private val fragment: NewCardPaymentFragment,
    private val id: Long
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        with(fragment) { databaseHelper.getBooksDao().bookById(id) }
}
