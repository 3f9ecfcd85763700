/*
 * Runs one selection load as a suspend function of a CoroutineScope, so it can be passed where
 * such a lambda is expected. When refresh is set, it first clears the cache for the selection type
 * and then calls the repository loader that the type selects.
 */
package ru.calvovel.android.collections.data

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.collections.domain.models.CollectionData
import ru.calvovel.android.collections.domain.models.SelectionType
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

/**
 * Загружает подборки нужного типа, при необходимости предварительно очищая кэш
 */
internal class SelectionRepositoryImplGetSelectionsClosure2(
    private val refresh: Boolean,
    private val repository: SelectionRepositoryImpl,
    private val selectionType: SelectionType,
    private val limit: Int
) : suspend (CoroutineScope) -> Either<NetworkFailure, CollectionData> {

    override suspend fun invoke(scope: CoroutineScope): Either<NetworkFailure, CollectionData> = with(repository) {
        if (refresh) {
            clearCache(selectionType)
        }
        return when (selectionType) {
            // Thematic and Regular share one loader and differ only by the data model from
            // toDataModel. The limit is forwarded here and for ByUrl, but not to the subscription
            // landing or book card loaders.
            SelectionType.Thematic,
            SelectionType.Regular -> loadCollection(data = selectionType.toDataModel(), limit = limit)

            SelectionType.LandingSubscription -> loadSubscriptionLandingCollection()
            is SelectionType.BookCard -> loadCollectionsForArt(artId = selectionType.bookId)
            is SelectionType.ByUrl -> loadCollectionByUrl(url = selectionType.url, limit = limit)
        }
    }
}
