package ru.calvovel.android.abonementexclusives.presentation

import ru.calvovel.android.belverex.fragments.subscription.BaseBuyBelverexPresenter
import ru.calvovel.android.core.models.Belverex

interface BelverexExclusivesView: BaseBuyBelverexPresenter.BaseBelverexView {
    /**
     * subscription is null when neither load nor fetch found an belverex.
     */
    fun updateHeader(subscription: Belverex?)
    fun showProlongOnWebsiteDialog()
}
