/*
 * Suspend function that runs the fragment's download-book scenario for the book it was given. It
 * calls that scenario inside the fragment's scope, and it ignores the coroutine scope argument.
 */
package ru.calvovel.android.ui.purchase.done

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

internal class OrderDoneFragmentOnViewCreatedClosure3x11x1(
    private val fragment: OrderDoneFragment,
    private val bookMainInfo: MiniBookDomain,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            downloadBookScenario(bookMainInfo)
        }
    }
}
