/*
 * Loads a subscription collection by id and maps it into book list items for the UI.
 */
package ru.calvovel.android.subscription.domain.scenario

import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.subscription.domain.LoadSubscriptionCollectionsUseCase
import ru.calvovel.android.subscription.domain.MapSubscriptionBooksUseCase
import ru.calvovel.android.subscription.ui.adapters.books.SubscriptionBookItem

class LoadSubscriptionBooksScenario(
    private val loadSubscriptionCollectionsUseCase: LoadSubscriptionCollectionsUseCase,
    private val mapSubscriptionBooksUseCase: MapSubscriptionBooksUseCase,
) {
    /**
     * A Left result from loading becomes null via rightOrNull and skips mapping; a Right value is
     * passed to the mapping use case and its list is returned.
     */
    suspend operator fun invoke(collectionId: Int): List<SubscriptionBookItem>? {
        return loadSubscriptionCollectionsUseCase(collectionId).rightOrNull()?.let { collectionsItem ->
            mapSubscriptionBooksUseCase(collectionsItem)
        }
    }
}
