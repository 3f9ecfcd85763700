/*
 * Routes offer clicks from the landing adapters either to the subscription navigator or to the
 * custom-tabs opener. The offer type decides which offer screen opens, and the paper offer link
 * opens from a fixed constant.
 */
package ru.calvovel.android.subscription.ui.delegate

import ru.calvovel.android.commons.di.CustomTabsOpen
import ru.calvovel.android.subscription.di.LitresSubscriptionNavigator
import ru.calvovel.android.subscription.ui.adapters.PaperOfferListener
import ru.calvovel.android.subscription.ui.adapters.period.info.LandingOfferInfoType

public class PaperOfferDelegate(
    private val customTabsOpen: CustomTabsOpen,
    private val subscriptionNavigator: LitresSubscriptionNavigator,
) : PaperOfferListener {

    override fun onOfferUseClick(saleInfoType: LandingOfferInfoType) {
        // CHITAY_GOROD opens the same paper offer screen as onPaperOfferUseClick, and NONE opens
        // nothing.
        when (saleInfoType) {
            LandingOfferInfoType.CHITAY_GOROD -> {
                subscriptionNavigator.openPaperOfferFragment()
            }

            LandingOfferInfoType.LITRES -> subscriptionNavigator.openLitresOfferFragment()
            LandingOfferInfoType.NONE -> {}
        }
    }

    override fun onPaperOfferUrlOpen() {
        // customTabsOpen is invoked as a function with the constant URL, so the target is the same
        // on every call.
        customTabsOpen.invoke(URL_PAPER_OFFER)
    }

    override fun onPaperOfferUseClick() {
        subscriptionNavigator.openPaperOfferFragment()
    }

    public companion object {
        public const val URL_PAPER_OFFER: String = "https://www.bookshop.example/catalog/books-18030"
    }
}
