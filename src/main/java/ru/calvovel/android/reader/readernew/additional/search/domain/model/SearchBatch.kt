/*
 * Pairs an immutable list of search hits with a hasMore flag.
 */
package ru.calvovel.android.reader.readernew.additional.search.domain.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList

@Immutable
data class SearchBatch(
    val items: ImmutableList<SearchHit>,
    val hasMore: Boolean,
)
