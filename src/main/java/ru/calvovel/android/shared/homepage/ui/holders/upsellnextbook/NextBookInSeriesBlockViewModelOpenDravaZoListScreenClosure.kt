/*
 * Packages a navigation call as a suspend function value; invoking it with any coroutine scope,
 * which goes unused, opens the list screen for the captured book and list.
 */
package ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain

internal class NextBookInSeriesBlockViewModelOpenDravaZoListScreenClosure(
    private val viewModel: NextBookInSeriesBlockViewModel,
    private val bookId: Long,
    private val secondaryDravaZoListWithPreferred: List<SecondaryDravaZoDomain>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The source is fixed to Upsell with a null second argument, so every opening through this
        // closure carries the same attribution.
        viewModel.navigator.openDravaZoListCompose(
            bookId,
            secondaryDravaZoListWithPreferred,
            SourceInternalHistory(SourceInternal.Upsell, null)
        )
    }
}
