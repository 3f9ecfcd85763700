/*
 * A flow whose consumer can request further pages through loadMore.
 */
package ru.calvovel.android.commons.utils

import kotlinx.coroutines.flow.Flow

interface PaginatedFlow<T>: Flow<T> {
    fun loadMore()
}
