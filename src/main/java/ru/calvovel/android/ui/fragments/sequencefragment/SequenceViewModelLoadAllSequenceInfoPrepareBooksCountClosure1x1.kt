/*
 * Wraps the model's prepareBooksCount as a suspend block over a CoroutineScope, counting the
 * captured books by content type; the scope argument goes unused.
 */
package ru.calvovel.android.ui.fragments.sequencefragment

import android.util.SparseIntArray
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

internal class SequenceViewModelLoadAllSequenceInfoPrepareBooksCountClosure1x1(
    private val model: SequenceViewModel,
    private val booksResult: List<MiniBookDomain>
) : suspend (CoroutineScope) -> SparseIntArray {

    override suspend fun invoke(scope: CoroutineScope): SparseIntArray =
        model.prepareBooksCount(booksResult)
}
