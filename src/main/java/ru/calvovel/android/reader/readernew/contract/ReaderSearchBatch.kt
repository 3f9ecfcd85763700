/*
 * One value of the bridge's searchResults flow: a result list plus the isFull flag.
 */
package ru.calvovel.android.reader.readernew.contract

import ru.calvovel.android.reader.generated.ReaderSearchResult

data class ReaderSearchBatch(
    val items: List<ReaderSearchResult>,
    val isFull: Boolean,
)
