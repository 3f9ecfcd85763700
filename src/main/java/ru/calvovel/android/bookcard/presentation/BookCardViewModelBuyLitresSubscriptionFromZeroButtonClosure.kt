/*
 * Suspend function object that captures a book and its DravaZo data at construction, then passes
 * them unchanged to the model's buyLitresSubscription on each invocation.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain

internal class BookCardViewModelBuyLitresSubscriptionFromZeroButtonClosure(
    private val model: BookCardViewModel,
    private val bookInfo: DetailedBookDomain,
    private val dravaZoFullInfo: DravaZoFullInfo,
    private val secondaryDravaZoDomain: List<SecondaryDravaZoDomain>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The third argument is always true for calls from this object.
        model.buyLitresSubscription(bookInfo, dravaZoFullInfo, true, secondaryDravaZoDomain)
    }
}
