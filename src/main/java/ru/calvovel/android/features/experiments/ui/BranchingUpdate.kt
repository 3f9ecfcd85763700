/*
 * Runs one of two deferred updates, chosen by branch. Branch 0 parses the text state as a Long and
 * passes a copy of the long experiment to a callback. Any other branch marks a promo slider view
 * model as loaded and fills it from a content block and a home tab.
 */
package ru.calvovel.android.features.experiments.ui

import androidx.compose.runtime.MutableState
import ru.calvovel.android.features.experiments.model.RemoteConfigExperiment
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockPromoBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.promoblock.PromoBlockArtSliderViewHolderViewModel

class BranchingUpdate(val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?, val branch: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        when (branch) {
            0 -> {
                // toLongOrNull yields null on empty or non-numeric text, so the
                // callback is not reached.
                val parsed = (thirdArg as MutableState<String>).value.toLongOrNull() ?: return Unit
                // Only value changes in the copy; for example, the text "42" sends the same
                // experiment with value 42L.
                return (firstArg as (RemoteConfigExperiment.LongExperiment) -> Unit).invoke((secondArg as RemoteConfigExperiment.LongExperiment).copy(value = parsed))
            }
            else -> {
                val viewModel = firstArg as PromoBlockArtSliderViewHolderViewModel
                val item = secondArg as ContentBlockPromoBlockSlider
                val homeTab = thirdArg as HomeTab
                // These three setters run in this order on each invoke, so each time data is
                // applied the analytics flag goes back to unsent and the block becomes visible.
                viewModel.setIsDataLoaded(true)
                viewModel.setIsAnalyticsWasSent(false)
                viewModel.setVisibilityAndContentBlockData(
                    true,
                    item,
                    homeTab.sourceInternal,
                    homeTab.title,
                    homeTab.name
                )
                return Unit
            }
        }
    }

}
