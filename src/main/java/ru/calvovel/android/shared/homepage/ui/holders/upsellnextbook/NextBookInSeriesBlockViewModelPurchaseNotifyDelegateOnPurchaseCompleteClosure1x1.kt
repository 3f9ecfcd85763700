/*
 * A post-purchase step that reruns the block's main action once the content block has been fetched
 * again.
 */
package ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy

internal class NextBookInSeriesBlockViewModelPurchaseNotifyDelegateOnPurchaseCompleteClosure1x1(
    private val viewModel: NextBookInSeriesBlockViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Reload the block from network before repeating the main action
        viewModel.load(viewModel.contentBlockNextBookInSeries, CachePolicy.NETWORK).join()
        // The join above waits for the load job to finish. Without it, onMainActionClick could run
        // against the stale block while the reload is still in flight.
        viewModel.onMainActionClick()
    }
}
