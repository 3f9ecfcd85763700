/*
 * Collects nullable swipe settings. Each non-null value is applied to the card stack's layout
 * manager, the top card is swiped with it, and EndAction is then sent to the view model.
 */
package ru.calvovel.android.shared.homepage.ui.holders.quotes

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.quotes.databinding.StoreRandomQuotesBodyBinding
import ru.calvovel.android.quotes.ui.cardstack.CardStackLayoutManager
import ru.calvovel.android.quotes.ui.cardstack.SwipeAnimationSetting

class SwipeSettingCollector(
    private val binding: StoreRandomQuotesBodyBinding,
    private val viewModel: QuotesItemViewModel,
) :
    FlowCollector<SwipeAnimationSetting?> {
    override suspend fun emit(value: SwipeAnimationSetting?) {
        // Null values are skipped, so nothing is swiped and no EndAction is sent.
        if (value != null) {
            val layoutManager: RecyclerView.LayoutManager? = binding.cardStackView.layoutManager
            (layoutManager as CardStackLayoutManager).setSwipeAnimationSetting(
                value
            )
            // The setting is applied before swipe() so this swipe uses it.
            binding.cardStackView.swipe()
            viewModel.accept(QuotesItemViewModel.UiAction.EndAction)
        }
    }
}
