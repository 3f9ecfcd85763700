/*
 * Abstraction over the single pending search request; the in-memory implementation clears the
 * stored value in consume.
 */
package ru.calvovel.android.search.request.domain

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.search.request.domain.models.PendingSearchRequest

public interface PendingSearchRequestRepository {
    public val request: StateFlow<PendingSearchRequest?>

    public fun put(request: PendingSearchRequest)

    public fun consume(): PendingSearchRequest?
}
