/*
 * Callbacks from period subscription rows to their host: buying, selecting a plan, opening a link,
 * top-block buttons and the profile.
 */
package ru.calvovel.android.subscription.ui.adapters.period

import ru.calvovel.android.subscription.domain.models.TopBlockState
import ru.calvovel.android.subscription.ui.adapters.period.subscription.PeriodSubscriptionItem

interface PeriodSubscriptionsListener {

    fun onBuyPeriodSubscriptionClick()

    fun onPeriodSubscriptionSelect(item: PeriodSubscriptionItem)

    fun onUrlClick(url: String)

    fun onTopButtonClick(state: TopBlockState.ButtonItem)

    fun onTopBoxOpenProfile()

}
