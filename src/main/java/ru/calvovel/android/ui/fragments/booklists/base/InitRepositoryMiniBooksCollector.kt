/*
 * Flow collector that wraps each emitted list of mini books through the view model and posts the
 * wrapped result as its books.
 */
package ru.calvovel.android.ui.fragments.booklists.base

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.core.models.book.domain.MiniBookDomain

class InitRepositoryMiniBooksCollector(
    private val model: BooksListFoundationViewModel
) : FlowCollector<List<MiniBookDomain>> {

    override suspend fun emit(value: List<MiniBookDomain>) {
        model.wrapMiniBooks(value).let(model::postBooks)
    }
}
