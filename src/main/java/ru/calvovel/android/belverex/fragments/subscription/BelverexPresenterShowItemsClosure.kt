package ru.calvovel.android.belverex.fragments.subscription

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.belverex.data.models.BelverexItemActivateBelverexMiddle
import ru.calvovel.android.subscription.belverex.BelverexPeriod
import ru.calvovel.android.subscription.belverex.BelverexPeriodModel

/**
 * Shows either the belverex management screen (when an belverex exists) or the landing items,
 * then refreshes the exclusives list.
 */
class BelverexPresenterShowItemsClosure(
    private val showCongratulations: Boolean,
    private val presenter: BelverexPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (showCongratulations) {
            presenter.trackPurchaseSuccessAnalyticsEvent()
        }
        if (presenter.belverex != null) {
            presenter.view?.hideItems()
            // The belverex's hash code is passed as the key, so a changed belverex yields a
            // different key for the management screen.
            presenter.view?.showBelverexManagement(presenter.belverex.hashCode())
            presenter.belverex?.let {
                presenter.setSelectedPeriod(BelverexPeriodModel(BelverexPeriod.ClassId(it.classId)))
            }
        } else {
            val items = withContext(Dispatchers.IO) {
                presenter.belverexItemsService.buildLandingItemList(presenter.getSelectedPeriod())
            }
            // Middle activation items get the currently selected period after the list is built on
            // the IO thread.
            for (item in items) {
                if (item is BelverexItemActivateBelverexMiddle) {
                    item.period = presenter.getSelectedPeriod()
                }
            }
            presenter.view?.hideBelverexManagement()
            presenter.view?.showItems(items)

            // Here the belverex is null, so hasBelverex is always false on this branch.
            presenter.view?.changePrice(presenter.getSelectedPeriod(), presenter.belverex != null)

            // Any earlier exclusives fetch is cancelled first, so a slower stale response cannot
            // overwrite the list from this run.
            presenter.exclusivesFetchJob?.cancel()
            presenter.exclusivesFetchJob = presenter.launch(Dispatchers.IO) {
                val exclusivesList = presenter.subscriptionService.belverexExclusivesList(15)?.let {
                    presenter.artSliderItemMapper.map(it)
                }

                // Clearing the job reference on Main keeps it in step with the cancel-and-replace
                // done on the caller's side.
                withContext(Dispatchers.Main) {
                    presenter.exclusivesFetchJob = null
                    presenter.view?.updateExclusivesList(exclusivesList)
                }
            }
        }
    }
}
