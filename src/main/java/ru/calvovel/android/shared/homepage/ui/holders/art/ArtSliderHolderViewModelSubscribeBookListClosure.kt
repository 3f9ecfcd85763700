package ru.calvovel.android.shared.homepage.ui.holders.art

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import app.di.LambdaDispatcher2

internal class ArtSliderHolderViewModelSubscribeBookListClosure(
    private val model: ArtSliderHolderViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // distinctUntilChanged skips repeated lists so the block is not remapped or retraced;
        // collect suspends for the flow's lifetime.
        model.artListPaginationFoundationRepository.books.distinctUntilChanged { old, new -> LambdaDispatcher2(13)(old, new) as Boolean }
            .collect(
                BookListCollector(model)
            )
    }
}
