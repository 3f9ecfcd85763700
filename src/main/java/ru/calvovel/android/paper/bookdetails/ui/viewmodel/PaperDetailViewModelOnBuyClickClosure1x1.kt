/*
 * A suspend function object that returns via the view model's navigator and then starts a
 * paper-book purchase using the view model's paper and art ids, with the paper book window added
 * to the source history.
 */
package ru.calvovel.android.paper.bookdetails.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.asHistory

class PaperDetailViewModelOnBuyClickClosure1x1(
    private val model: PaperDetailViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Back navigation runs first, so the purchase call is reached only if back() returns
        // without throwing.
        model.navigator.back()
        model.purchaseDependencyProvider.purchasePaperBook(
            model.args.paperId,
            model.args.artId,
            SourceInternal.PaperBookWindow.asHistory(model.args.sourceInternalHistory)
        )
    }
}
