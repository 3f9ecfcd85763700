/*
 * Sealed set of book-sync failures, so a when over it can be exhaustive.
 */
package ru.calvovel.android.book.sync.position.domain

import ru.calvovel.android.book.sync.position.presentation.viewmodel.GetFreeBookError
import ru.calvovel.android.network.foundation.utils.NetworkFailure

sealed interface SyncBookError {
    /**
     * Singleton case that carries no data.
     */
    object NoSyncedBookError : SyncBookError
    data class NetworkError(val networkFailure: NetworkFailure) : SyncBookError
    /**
     * Holds the same NetworkFailure type as NetworkError but is matched as a separate case.
     */
    data class GettingPositionError(val networkFailure: NetworkFailure): SyncBookError
    data class GettingBookError(val error : GetFreeBookError) : SyncBookError
}
