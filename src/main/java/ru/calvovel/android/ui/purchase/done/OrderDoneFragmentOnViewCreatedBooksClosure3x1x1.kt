/*
 * Suspend function that loads a book for the stored hub id through the fragment's use case. The
 * scope argument is not used.
 */
package ru.calvovel.android.ui.purchase.done

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

internal class OrderDoneFragmentOnViewCreatedBooksClosure3x1x1(
    private val fragment: OrderDoneFragment,
    private val hubId: Long,
) : suspend (CoroutineScope) -> MiniBookDomain? {
    // Any failure while loading the book yields null
    override suspend fun invoke(scope: CoroutineScope): MiniBookDomain? =
        runCatching { fragment.getListBookItemUseCase(hubId) }.getOrNull()
}
