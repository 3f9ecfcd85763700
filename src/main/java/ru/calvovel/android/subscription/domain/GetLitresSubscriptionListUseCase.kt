/*
 * Builds the flat adapter list for the period-subscription widget. It puts a header first, then
 * every given period row, then a footer, and both the header and the footer carry the chosen item.
 */
package ru.calvovel.android.subscription.domain

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.ui.adapters.period.PeriodHeaderItem
import ru.calvovel.android.subscription.ui.adapters.period.footer.PeriodFooterItem
import ru.calvovel.android.subscription.ui.adapters.period.subscription.PeriodSubscriptionItem

class GetLitresSubscriptionListUseCase {
    operator fun invoke(
        periodSubscriptions: List<PeriodSubscriptionItem>,
        selectedItem: PeriodSubscriptionItem,
    ): List<DelegateAdapterItem> {
        return listOf<DelegateAdapterItem>(
            PeriodHeaderItem(
                selected = selectedItem,
                descriptionRes = R.string.period_subscriptions_widget_header_description
            ),
            *periodSubscriptions.map { it.copy(isSelected = it == selectedItem) }.toTypedArray(),
            PeriodFooterItem(selected = selectedItem)
        )
    }
}
