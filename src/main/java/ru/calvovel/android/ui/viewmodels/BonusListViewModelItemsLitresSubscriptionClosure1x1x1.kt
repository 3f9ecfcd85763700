package ru.calvovel.android.ui.viewmodels

import kotlinx.coroutines.CoroutineScope

internal class BonusListViewModelItemsLitresSubscriptionClosure1x1x1(
    private val viewModel: BonusListViewModel,
) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope is unused, and the result is whatever getBelverex returns.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        viewModel.belverexService.getBelverex()
}
